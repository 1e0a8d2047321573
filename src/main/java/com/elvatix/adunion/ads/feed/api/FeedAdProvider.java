/*
 * Contract each ad platform implements: start loading a feed ad for a position and report the
 * outcome through the given listener.
 */
package com.elvatix.adunion.ads.feed.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.adunion.model.FeedAdSize;

public interface FeedAdProvider {

    void load(Activity activity, AdPosition adPosition, FeedAdSize adSize, OnAuFeedAdListener callback);
}
