/*
 * Exercises a feed ad from load to close on position 1001, and the default size on 2006.
 * Robolectric's main looper stays paused, so nothing is delivered until idle() drains it. Sizes
 * are asserted in pixels, as the ad view's layout params hold them: the requested dp times the
 * screen density, rounded.
 */
package com.elvatix.adunion;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.model.FeedAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Load a feed ad and show it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdUnionFeedTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final float density = activity.getResources().getDisplayMetrics().density;

    @Test
    public void loadsTheAdAtTheRequestedSizeAndReportsItsEvents() {
        RecordingListener listener = new RecordingListener();
        new AdUnionFeed(activity, "1001", new FeedAdSize(300, 150), listener);
        // Events are posted to the main thread, never delivered inside the call.
        assertTrue(listener.events.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(Math.round(300 * density), listener.adView.getLayoutParams().width);
        assertEquals(Math.round(150 * density), listener.adView.getLayoutParams().height);

        // Attaching the view fires the ad's show callback, which the test expects as exposure,
        // ahead of the click events.
        activity.setContentView(listener.adView);
        listener.adView.performClick();
        // The long click picks the dislike choice, which the listener receives as closed.
        listener.adView.performLongClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "exposure", "clicked", "closed"), listener.events);
    }

    @Test
    public void noSizeGivesWidth350AndWrappedHeight() {
        RecordingListener listener = new RecordingListener();
        new AdUnionFeed(activity, "2006", null, listener);
        shadowOf(getMainLooper()).idle();
        assertEquals(Math.round(350 * density), listener.adView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, listener.adView.getLayoutParams().height);
    }
}
