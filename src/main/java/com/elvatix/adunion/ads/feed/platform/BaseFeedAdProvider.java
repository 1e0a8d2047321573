/*
 * Each provider instance gets a fresh dispatcher at construction, so no two providers start out
 * sharing one.
 */
package com.elvatix.adunion.ads.feed.platform;

import com.elvatix.adunion.ads.feed.api.FeedAdProvider;

/**
 * The base class of the feed providers: each provider reports through its own dispatcher.
 */
public abstract class BaseFeedAdProvider implements FeedAdProvider {

    protected FeedAdCallbackDispatcher dispatcher = new FeedAdCallbackDispatcher();
}
