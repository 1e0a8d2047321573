/*
 * Identifies one platform position; getUnionKey joins its three fields, so posId 3001, platform x
 * and code 42 give 3001_x_42.
 */
package com.elvatix.adunion.core.model;

/**
 * One platform position of an AdUnion position id: the platform's name and its own code id.
 */
public class AdPosition {

    public String posId;
    public String platformName;
    public String positionId;

    /**
     * The key the instances kept for this platform position are stored under; it starts with
     * the position id, so they can be released by position id.
     */
    public String getUnionKey() {
        return posId + "_" + platformName + "_" + positionId;
    }
}
