/*
 * Maps a position's platform name to a provider class name and passes both, with the position's
 * union key, to the inherited createInstance to build a FeedAdProvider. One shared instance is
 * used, created lazily by the holder class.
 */
package com.elvatix.adunion.ads.feed;

import com.elvatix.adunion.ads.base.AdPlatformFactory;
import com.elvatix.adunion.ads.feed.api.FeedAdProvider;
import com.elvatix.adunion.ads.feed.platform.ByteDanceFeedAdProvider;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedAdFactory extends AdPlatformFactory<FeedAdProvider> {

    private final static String TAG = "FeedAdFactory";

    /**
     * Only one platform name is registered, in the static block below; any other name yields a
     * null class name for createInstance.
     */
    private static Map<String, String> platformClasses = new HashMap<>();

    static {
        platformClasses.put("5", ByteDanceFeedAdProvider.class.getName());
    }

    private static class InstanceHolder {
        public static final FeedAdFactory INSTANCE = new FeedAdFactory();
    }

    private FeedAdFactory() {
    }

    public static FeedAdFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public FeedAdProvider createAdPlatform(AdPosition adPosition) {

        try {
            String className = platformClasses.get(adPosition.platformName);
            FeedAdProvider api = createInstance(adPosition.getUnionKey() , className, FeedAdProvider.class);
            LogUtils.info(TAG, "Feed ad instantiate success");
            return api;
        } catch (Exception e) {
            LogUtils.error(TAG, "Feed ad instantiate failed," + e.getMessage());
            return null;
        }
    }

}
