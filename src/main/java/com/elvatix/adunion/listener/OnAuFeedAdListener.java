/*
 * The callbacks through which one feed ad request reaches the app; onFeedAdLoaded hands over the
 * view to place on screen.
 */
package com.elvatix.adunion.listener;

import android.view.View;

/**
 * Implemented by the app to receive the events of one feed ad request.
 */
public interface OnAuFeedAdListener {

    void onFeedAdLoaded(View adView);

    void onFeedAdError(String errorMessage);

    void onFeedAdExposure();

    void onFeedAdClicked();

    void onFeedAdClosed();
}
