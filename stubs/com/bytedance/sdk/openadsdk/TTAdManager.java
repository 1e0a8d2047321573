// Stand-in for the openadsdk ad platform SDK, which is not rebuilt here: only what the library calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
