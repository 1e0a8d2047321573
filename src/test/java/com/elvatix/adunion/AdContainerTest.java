/*
 * Checks that providers are cached per platform position and released by position id. Two feeds
 * load, their providers are fetched from FeedAdFactory, and a second 3001 feed must reuse the same
 * one. After the first feed's onAdDestroy, only 3001 gets a fresh provider, while 3002 keeps its
 * own.
 */
package com.elvatix.adunion;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elvatix.adunion.ads.feed.FeedAdFactory;
import com.elvatix.adunion.ads.feed.api.FeedAdProvider;
import com.elvatix.adunion.core.meta.AdPositionMetaLoader;
import com.elvatix.adunion.core.model.AdPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Destroying a feed ad releases the providers kept for its position id only.
 */
@RunWith(RobolectricTestRunner.class)
public class AdContainerTest {

    @Test
    public void onAdDestroyReleasesOnlyTheProvidersOfItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both ids must be type "7" entries with at least one platform, or load returns null and
        // this line throws.
        AdPosition position = AdPositionMetaLoader.load("7", "3001").positions.get(0);
        AdPosition otherPosition = AdPositionMetaLoader.load("7", "3002").positions.get(0);
        FeedAdFactory factory = FeedAdFactory.getInstance();

        AdUnionFeed feed = new AdUnionFeed(activity, "3001", null, new RecordingListener());
        new AdUnionFeed(activity, "3002", null, new RecordingListener());
        // Lets the queued main-thread work of both feeds run before the cache is inspected.
        shadowOf(getMainLooper()).idle();
        FeedAdProvider provider = factory.createAdPlatform(position);
        FeedAdProvider otherProvider = factory.createAdPlatform(otherPosition);
        new AdUnionFeed(activity, "3001", null, new RecordingListener());
        shadowOf(getMainLooper()).idle();
        assertSame(provider, factory.createAdPlatform(position));

        feed.onAdDestroy();
        assertNotSame(provider, factory.createAdPlatform(position));
        assertSame(otherProvider, factory.createAdPlatform(otherPosition));
    }
}
