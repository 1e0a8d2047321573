// Stand-in for the openadsdk ad platform SDK, which is not rebuilt here: only what the library calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One express ad. render() makes a placeholder view at the accepted size: attached to a window it
 * is shown, a click is an ad click and a long click stands for a choice in the dislike dialog.
 */
public class TTNativeExpressAd {

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * The activity is ignored here; the SDK uses it to show its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * The listener is dropped here; the SDK reports download progress to it for download-type ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Opens a landing page when clicked, rather than downloading an app (type 4).
     */
    public int getInteractionType() {
        // Fixed for every ad here, whereas the SDK returns each ad's own interaction type.
        return 3;
    }

    public void render() {
        if (adSlot.acceptedWidth <= 0) {
            interactionListener.onRenderFail(null, "invalid accepted width " + adSlot.acceptedWidth, 107);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        final TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSlot.acceptedWidth * density),
                adSlot.acceptedHeight > 0 ? Math.round(adSlot.acceptedHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                interactionListener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onAdClicked(v, getInteractionType());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "Not interested");
                }
                return true;
            }
        });
        interactionListener.onRenderSuccess(view, adSlot.acceptedWidth, adSlot.acceptedHeight);
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
