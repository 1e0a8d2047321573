/*
 * Records each callback as a short string in arrival order, errors as "error:" plus the message,
 * and keeps the loaded view so that tests can measure, attach and click it.
 */
package com.elvatix.adunion;

import android.view.View;

import com.elvatix.adunion.listener.OnAuFeedAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's listener in the tests: records each event in order.
 */
class RecordingListener implements OnAuFeedAdListener {

    final List<String> events = new ArrayList<>();
    View adView;

    @Override
    public void onFeedAdLoaded(View adView) {
        // A second load would replace adView while events keep growing.
        this.adView = adView;
        events.add("loaded");
    }

    @Override
    public void onFeedAdError(String errorMessage) {
        events.add("error:" + errorMessage);
    }

    @Override
    public void onFeedAdExposure() {
        events.add("exposure");
    }

    @Override
    public void onFeedAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onFeedAdClosed() {
        events.add("closed");
    }
}
