// Stand-in for the openadsdk ad platform SDK, which is not rebuilt here: only what the library calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves express ads for code ids that are all digits and refuses any other code id; answers on
 * the main thread. A code id of all zeros is a slot with no ad to fill: it loads an empty list.
 */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Decides from the code id alone, with no network request, unlike the SDK, whose
                // answer comes from its ad servers.
                if (adSlot.codeId == null || !adSlot.codeId.matches("\\d+")) {
                    listener.onError(40006, "invalid code id " + adSlot.codeId);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.adCount && !adSlot.codeId.matches("0+"); i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
