/*
 * Gives each platform position one shared instance: createInstance looks the union key up in the
 * process-wide AdContainerManager, and only on a miss builds the class by reflection through its
 * no-argument constructor and stores it under that key.
 */
package com.elvatix.adunion.ads.base;

import com.elvatix.adunion.ads.container.AdContainerManager;

/**
 * Creates platform instances by class name and keeps them in {@link AdContainerManager}, so a
 * platform position reuses its instance until its position id is released.
 */
public abstract class AdPlatformFactory<T> {

    /**
     * Throws for a null or unknown class name, or a class that is not a type.
     */
    protected T createInstance(String unionKey, String className, Class<T> type) throws Exception {
        AdContainerManager containerManager = AdContainerManager.getInstance();
        T instance = type.cast(containerManager.get(unionKey));
        if (instance == null) {
            instance = type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
            containerManager.put(unionKey, instance);
        }
        return instance;
    }
}
