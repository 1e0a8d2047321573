/*
 * Wraps an OnAuFeedAdListener so each feed event is logged and then forwarded from a Runnable
 * handed to ThreadUtils.runOnMainThread. The target listener is set with setListener and can be
 * replaced at any time.
 */
package com.elvatix.adunion.ads.feed.platform;

import android.view.View;

import com.elvatix.adunion.ads.base.BaseAdListener;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;

public class FeedAdCallbackDispatcher extends BaseAdListener implements OnAuFeedAdListener {

    /**
     * Read inside each Runnable rather than when the event arrives, so the listener set when the
     * Runnable runs decides who is called; when it is null the event is dropped after logging.
     */
    private OnAuFeedAdListener listener;

    public FeedAdCallbackDispatcher() {
    }

    /**
     * testMode is only passed on to BaseAdListener; this class does not read it.
     */
    public FeedAdCallbackDispatcher(boolean testMode) {
        super(testMode);
    }

    public void setListener(OnAuFeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFeedAdLoaded(final View adView) {
        LogUtils.info("au4399-feed", "feed ad loaded");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // adView is captured as final so the Runnable can hand the same view over
                    // later.
                    listener.onFeedAdLoaded(adView);
                }
            }
        });
    }

    @Override
    public void onFeedAdError(final String error) {
        // The error text itself is the log message, unlike the other events, which log fixed text.
        LogUtils.info("au4399-feed", error);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFeedAdError(error);
                }
            }
        });
    }

    @Override
    public void onFeedAdExposure() {
        LogUtils.info("au4399-feed", "feed ad show");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFeedAdExposure();
                }
            }
        });
    }

    @Override
    public void onFeedAdClicked() {
        LogUtils.info("au4399-feed", "feed ad click");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFeedAdClicked();
                }
            }
        });
    }

    @Override
    public void onFeedAdClosed() {
        LogUtils.info("au4399-feed", "feed ad close");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFeedAdClosed();
                }
            }
        });
    }
}
