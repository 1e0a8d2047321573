/*
 * Loads one express feed ad from the ByteDance open ad SDK and turns its load, render, show, click
 * and dislike events into OnAuFeedAdListener calls through the inherited dispatcher. load checks
 * that the SDK classes are present, creates a TTAdNative for the activity and requests the ad. On
 * arrival the ad is stored, its listeners are bound and it is rendered, and only a successful
 * render reports the view as loaded.
 */
package com.elvatix.adunion.ads.feed.platform;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.adunion.message.AdErrorMessages;
import com.elvatix.adunion.model.FeedAdSize;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;

import java.util.List;

public class ByteDanceFeedAdProvider extends BaseFeedAdProvider {
    private Activity activity;
    private TTNativeExpressAd expressAd;
    private TTAdNative adNative;
    /**
     * Time the last render started, used only to log how long rendering took until it succeeded or
     * failed.
     */
    private long lastRenderTime = 0;

    @Override
    public void load(Activity activity, AdPosition adPosition, FeedAdSize adSize, OnAuFeedAdListener feedCallback) {
        this.activity = activity;
        this.dispatcher.setListener(feedCallback);
        this.dispatcher.setAdPosition(adPosition);
        // A missing SDK class is reported straight to feedCallback, not through the dispatcher,
        // and stops the load before any SDK call is made.
        if (ClassUtils.isClassNotFound("com.bytedance.sdk.openadsdk.TTAdManager")) {
            if (ObjectUtils.isNotNull(feedCallback)) {
                feedCallback.onFeedAdError(AdErrorMessages.sdkError("Feed",
                        AdErrorMessages.classNotFound("com.bytedance.sdk.openadsdk.TTAdManager")));
            }
            return;
        }
        if (ClassUtils.isClassNotFound("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(feedCallback)) {
                feedCallback.onFeedAdError(AdErrorMessages.sdkError("Feed",
                        AdErrorMessages.classNotFound("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }
        // Both class checks must pass first, since this line and requestAd use the SDK types
        // directly.
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
        this.requestAd(adPosition, adSize);
    }

    private void requestAd(AdPosition adPosition, FeedAdSize feedAdSize) {
        // Without a FeedAdSize the requested express view is 350 wide and 0 high; a given size
        // replaces both values.
        float width = 350.0F;
        float height = 0.0F;
        if (feedAdSize != null) {
            width = feedAdSize.getWidth();
            height = feedAdSize.getHeight();
        }

        // Exactly one ad is requested, sized by width and height, with deep links enabled.
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(adPosition.positionId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, height).build();
        this.adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
                ByteDanceFeedAdProvider.this.dispatcher.onFeedAdError(AdErrorMessages.loadError("Feed", code, message));
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list (no fill) is reported as an error, so the loader retries.
                if (ads != null && ads.size() != 0) {
                    // Stored in the field before binding because setupDislike reads this.expressAd
                    // rather than the parameter.
                    ByteDanceFeedAdProvider.this.expressAd = ads.get(0);
                    // Listeners are bound before render so the render result reaches
                    // onRenderSuccess or onRenderFail.
                    ByteDanceFeedAdProvider.this.bindAd(ByteDanceFeedAdProvider.this.expressAd);
                    ByteDanceFeedAdProvider.this.lastRenderTime = System.currentTimeMillis();
                    // Loaded is reported only from onRenderSuccess, not here, so a render failure
                    // still counts as a failed load for the loader's retry.
                    ByteDanceFeedAdProvider.this.expressAd.render();
                } else {
                    ByteDanceFeedAdProvider.this.dispatcher.onFeedAdError(AdErrorMessages.sdkError("Feed", "no ad returned"));
                }
            }
        });
    }

    private void bindAd(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            public void onAdClicked(View view, int type) {
                ByteDanceFeedAdProvider.this.dispatcher.onFeedAdClicked();
            }

            public void onAdShow(View view, int type) {
                ByteDanceFeedAdProvider.this.dispatcher.onFeedAdExposure();
            }

            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds since render was called; for example, render at 1000 and
                // failure at 1250 logs 250.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - ByteDanceFeedAdProvider.this.lastRenderTime));
                ByteDanceFeedAdProvider.this.dispatcher.onFeedAdError(AdErrorMessages.loadError("Feed", code, msg));
            }

            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - ByteDanceFeedAdProvider.this.lastRenderTime));
                // The rendered view is what the caller finally receives as the ad view.
                ByteDanceFeedAdProvider.this.dispatcher.onFeedAdLoaded(view);
            }
        });
        this.setupDislike();
        // When the interaction type is 4 a download listener is attached, but all its methods are
        // empty, so download events produce no callbacks.
        if (expressAd.getInteractionType() == 4) {
            expressAd.setDownloadListener(new TTAppDownloadListener() {
                public void onIdle() {
                }

                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onInstalled(String fileName, String appName) {
                }

                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }
            });
        }

    }

    private void setupDislike() {
        // Uses the activity from the latest load; only choosing a dislike option closes the ad,
        // while cancel and refuse do nothing.
        this.expressAd.setDislikeCallback(this.activity, new TTAdDislike.DislikeInteractionCallback() {
            public void onSelected(int position, String value) {
                ByteDanceFeedAdProvider.this.dispatcher.onFeedAdClosed();
            }

            public void onCancel() {
            }

            public void onRefuse() {
            }
        });
    }
}
