/*
 * Filled by AdPositionMetaLoader; positions starts empty, so an entry without platforms leaves an
 * empty list.
 */
package com.elvatix.adunion.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdUnion position id's ad type and its platform positions, in the order they are tried.
 */
public class AdPositionMeta {

    public String type;
    public List<AdPosition> positions = new ArrayList<>();
}
