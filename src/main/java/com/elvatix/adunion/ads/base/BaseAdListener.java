/*
 * Holds what its subclasses read when reporting events: the test-mode flag, fixed at construction,
 * and the platform position, which setAdPosition replaces.
 */
package com.elvatix.adunion.ads.base;

import com.elvatix.adunion.core.model.AdPosition;

/**
 * The base class of the ad event dispatchers: keeps the test mode and the position being loaded.
 */
public class BaseAdListener {

    protected boolean testMode;
    protected AdPosition adPosition;

    public BaseAdListener() {
    }

    public BaseAdListener(boolean testMode) {
        this.testMode = testMode;
    }

    public void setAdPosition(AdPosition adPosition) {
        this.adPosition = adPosition;
    }
}
