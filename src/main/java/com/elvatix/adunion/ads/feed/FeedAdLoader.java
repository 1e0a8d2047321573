/*
 * Loads one feed ad for a position meta. It picks a position through the inherited findAdPosition,
 * builds that platform's provider via FeedAdFactory, and relays the provider's callbacks to the
 * caller's listener through a FeedAdCallbackDispatcher that each load call creates anew. Each
 * failure raises the inherited failCount; below maxRetryCount the inherited retry runs, otherwise
 * the error reaches the caller.
 */
package com.elvatix.adunion.ads.feed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.elvatix.adunion.ads.base.BaseFeedAdLoader;
import com.elvatix.adunion.ads.feed.api.FeedAdProvider;
import com.elvatix.adunion.ads.feed.platform.FeedAdCallbackDispatcher;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.stats.AdPositionTracker;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.adunion.message.AdErrorMessages;
import com.elvatix.adunion.model.FeedAdSize;
import com.elvatix.library.util.StatsReporter;

import java.lang.ref.WeakReference;

public class FeedAdLoader extends BaseFeedAdLoader {

    private final static String TAG = "FeedAdLoader";

    /**
     * Held weakly so the loader does not keep the activity alive; if it has been collected by the
     * time loadAd runs, the caller gets an error instead of a load.
     */
    private WeakReference<Activity> activityRef;
    private FeedAdCallbackDispatcher callback;
    private FeedAdSize adSize;

    public FeedAdLoader(AdPositionMeta adPositionMeta) {
        super(adPositionMeta);
    }

    public void load(Activity activity, FeedAdSize adSize, OnAuFeedAdListener listener) {

        this.adSize = adSize;
        activityRef = new WeakReference<>(activity);
        // The anonymous listener in loadAd reads this field when each callback arrives, so results
        // go to whichever dispatcher the latest load created.
        callback = new FeedAdCallbackDispatcher();
        callback.setListener(listener);
        if (adPositionMeta == null) {
            callback.onFeedAdError("Can not load ad,please check the posId is correct");
            return;
        }
        if (findAdPosition()) {
            loadAd(currentPosition);
        } else {
            callback.onFeedAdError("Not found the target ad platform");
        }
    }

    @Override
    protected void loadAd(final AdPosition adPosition) {
        // Set first so the dispatcher carries the position even when the error just below is the
        // only thing sent through it.
        callback.setAdPosition(adPosition);
        FeedAdProvider api = FeedAdFactory.getInstance()
                .createAdPlatform(adPosition);
        Log.i(TAG, "load ad className =" + adPosition + ", api =" + api);
        if (api == null) {
            callback.onFeedAdError(AdErrorMessages.platformNotFound(adPosition.platformName));
            return;
        }

        AdPositionTracker.track(adPosition, "7");
        if (activityRef != null && activityRef.get() != null) {
            api.load(activityRef.get(), adPosition, adSize, new OnAuFeedAdListener() {
                @Override
                public void onFeedAdLoaded(View adView) {
                    callback.onFeedAdLoaded(adView);
                    // Reset on success so a later run of failures on this loader, which the
                    // manager reuses per posId, counts from zero.
                    failCount = 0;
                    StatsReporter.reportSuccess(TAG, adPosition);
                }

                @Override
                public void onFeedAdError(String errorMessage) {
                    failCount++;
                    StatsReporter.reportFailure(TAG, failCount, currentPosition, adPosition, errorMessage);
                    // Give up once the retry limit is reached, otherwise try the next platform
                    if (failCount >= maxRetryCount) {
                        callback.onFeedAdError(errorMessage);
                        // Reset after giving up so the next load gets its full count again; for
                        // example with maxRetryCount 3, failures one and two call retry and the
                        // third reports the error and clears the count.
                        failCount = 0;
                    } else {
                        retry();
                    }
                }

                @Override
                public void onFeedAdExposure() {
                    callback.onFeedAdExposure();
                }

                @Override
                public void onFeedAdClicked() {
                    callback.onFeedAdClicked();

                }

                @Override
                public void onFeedAdClosed() {
                    callback.onFeedAdClosed();
                }
            });
        } else {
            callback.onFeedAdError("The parameter cannot be null");
        }
    }

}
