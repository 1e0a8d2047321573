/*
 * Holds one map from union key to platform instance for the whole process, created on the first
 * getInstance call by the holder-class idiom. AdPlatformFactory reads and fills it, and dealloc
 * clears every key of one position id at once.
 */
package com.elvatix.adunion.ads.container;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton that keeps the platform instances by union key, which starts with the
 * position id they belong to.
 */
public class AdContainerManager {

    private Map<String, Object> containers = new ConcurrentHashMap<>();

    private static class InstanceHolder {
        private static final AdContainerManager INSTANCE = new AdContainerManager();
    }

    private AdContainerManager() {
    }

    public static AdContainerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Object get(String unionKey) {
        return containers.get(unionKey);
    }

    public void put(String unionKey, Object instance) {
        containers.put(unionKey, instance);
    }

    /**
     * Drops the instances kept for posId, so its next request creates fresh ones.
     */
    public void dealloc(String posId) {
        // The underscore keeps posId 30 from also releasing 3001_x_42, which starts with 30 but
        // not with 30_.
        containers.keySet().removeIf(unionKey -> unionKey.startsWith(posId + "_"));
    }
}
