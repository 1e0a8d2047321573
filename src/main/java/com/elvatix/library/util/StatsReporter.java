/*
 * Builds each log line from union keys; reportFailure names both the position now selected and the
 * one that failed, e.g. "Ad load failed 2 times,current:3001_x_b,failed:3001_x_a,timeout".
 */
package com.elvatix.library.util;

import com.elvatix.adunion.core.model.AdPosition;

/**
 * Logs the outcome of each ad request.
 */
public class StatsReporter {

    public static void reportSuccess(String tag, AdPosition position) {
        LogUtils.info(tag, "Ad load success," + position.getUnionKey());
    }

    public static void reportFailure(String tag, int failCount, AdPosition currentPosition, AdPosition position, String message) {
        LogUtils.error(tag, "Ad load failed " + failCount + " times,current:" + currentPosition.getUnionKey()
                + ",failed:" + position.getUnionKey() + "," + message);
    }
}
