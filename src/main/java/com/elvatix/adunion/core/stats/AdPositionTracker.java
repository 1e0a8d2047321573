/*
 * Keeps a process-wide count per platform position and ad type, keyed by the union key plus the
 * type. merge adds one atomically, so concurrent requests are not lost. The counts are never
 * reset.
 */
package com.elvatix.adunion.core.stats;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the ad requests made per platform position and ad type, and logs each with its count.
 */
public class AdPositionTracker {

    private final static String TAG = "AdPositionTracker";

    private static Map<String, Integer> requestCounts = new ConcurrentHashMap<>();

    public static void track(AdPosition position, String adType) {
        String key = position.getUnionKey() + "_" + adType;
        int count = requestCounts.merge(key, 1, Integer::sum);
        LogUtils.info(TAG, "Request ad " + key + ",count:" + count);
    }
}
