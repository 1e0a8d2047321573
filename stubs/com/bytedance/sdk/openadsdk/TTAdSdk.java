// Stand-in for the openadsdk ad platform SDK, which is not rebuilt here: only what the library calls.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
