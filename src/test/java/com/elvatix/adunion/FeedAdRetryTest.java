/*
 * Checks each failure path of the feed loader, one position id at a time: ids the table cannot
 * serve, missing or unknown platforms, refused code ids, render failures and empty loads. Every
 * failing path must end in exactly one onFeedAdError after the retries, and a success must reset
 * the fail count so that the next request starts fresh.
 */
package com.elvatix.adunion;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elvatix.adunion.message.AdErrorMessages;
import com.elvatix.adunion.model.FeedAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Errors, and retries across a position id's platform positions.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdRetryTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a feed, drains the main looper so that all retries finish, and returns the events
     * recorded, in order.
     */
    private List<String> load(String posId, FeedAdSize adSize) {
        RecordingListener listener = new RecordingListener();
        new AdUnionFeed(activity, posId, adSize, listener);
        shadowOf(getMainLooper()).idle();
        return listener.events;
    }

    @Test
    public void positionsThatCannotBeLoadedAreReportedAsErrors() {
        String wrongPosId = "error:Can not load ad,please check the posId is correct";
        RecordingListener unknown = new RecordingListener();
        new AdUnionFeed(activity, "9999", null, unknown);
        // Reported directly, without waiting for the main thread.
        assertEquals(Collections.singletonList(wrongPosId), unknown.events);
        // 2005 gives the same wrong-id message, but only after the looper runs, while 2001 and
        // 2002 fail on their platform instead.
        assertEquals(Collections.singletonList(wrongPosId), load("2005", null));
        assertEquals(Collections.singletonList("error:Not found the target ad platform"), load("2001", null));
        assertEquals(Collections.singletonList("error:" + AdErrorMessages.platformNotFound("9")), load("2002", null));
    }

    @Test
    public void refusedPositionsAreRetriedInTurnThenOneErrorIsReported() {
        // Tries refused-a, refused-b, then refused-a again: the third error is the one reported.
        List<String> events = load("2003", null);
        assertEquals(1, events.size());
        assertEquals("error:" + AdErrorMessages.loadError("Feed", 40006, "invalid code id refused-a"), events.get(0));
    }

    @Test
    public void renderFailuresAreRetriedThenOneErrorIsReported() {
        // A width of 0 makes every render fail with code 107, so all three attempts fail the same
        // way.
        List<String> events = load("2006", new FeedAdSize(0, 0));
        assertEquals(1, events.size());
        assertEquals("error:" + AdErrorMessages.loadError("Feed", 107, "invalid accepted width 0.0"), events.get(0));
    }

    @Test
    public void aLoadWithNoAdsIsRetriedThenOneErrorIsReported() {
        // Expects the no-ad text built by sdkError, not a loadError text, as the single error
        // after the retries.
        List<String> events = load("2007", null);
        assertEquals(Collections.singletonList("error:" + AdErrorMessages.sdkError("Feed", "no ad returned")), events);
    }

    @Test
    public void aSuccessAfterRetriesResetsTheFailCount() {
        // Two refused positions before the served one: without the reset, the second request
        // would reach three errors in a row.
        assertEquals(Collections.singletonList("loaded"), load("2004", null));
        // The second load starts from a reset count and again meets two refusals before its
        // success.
        assertEquals(Collections.singletonList("loaded"), load("2004", null));
    }
}
