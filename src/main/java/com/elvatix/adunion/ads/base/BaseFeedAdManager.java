package com.elvatix.adunion.ads.base;

/**
 * The base class of the feed ad manager.
 */
public abstract class BaseFeedAdManager {
}
