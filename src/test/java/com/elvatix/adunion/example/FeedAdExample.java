/*
 * Shows the whole integration path a host app follows: build an AdUnionFeed with a position id,
 * size and listener, add the loaded view to the activity's content, then interact with it and
 * destroy it. Under Robolectric the main looper runs only when idle() is called, so each stage is
 * drained before the next step.
 */
package com.elvatix.adunion.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.AdUnionFeed;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.adunion.model.FeedAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example, as a host app uses it: loads the shipped feed position, shows the ad in
 * the activity, clicks it, dislikes it and destroys it, printing each event. Run it with
 * {@code mvn -B test -Dtest=FeedAdExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdExample {

    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final float density = activity.getResources().getDisplayMetrics().density;
        // A one-element array lets the anonymous listener hand the loaded view back, since
        // captured locals must be effectively final.
        final View[] loaded = new View[1];
        AdUnionFeed feed = new AdUnionFeed(activity, "1001", new FeedAdSize(320, 180), new OnAuFeedAdListener() {
            @Override
            public void onFeedAdLoaded(View adView) {
                loaded[0] = adView;
                // Layout params are in pixels, so dividing by density prints the size in dp again,
                // 320x180 here.
                System.out.println("loaded: " + Math.round(adView.getLayoutParams().width / density) + "x"
                        + Math.round(adView.getLayoutParams().height / density) + " dp");
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView);
            }

            @Override
            public void onFeedAdError(String errorMessage) {
                System.out.println("error: " + errorMessage);
            }

            @Override
            public void onFeedAdExposure() {
                System.out.println("exposure");
            }

            @Override
            public void onFeedAdClicked() {
                System.out.println("clicked");
            }

            @Override
            public void onFeedAdClosed() {
                System.out.println("closed");
            }
        });
        shadowOf(getMainLooper()).idle();
        // On an error nothing was loaded, so there is no view to click.
        if (loaded[0] == null) {
            return;
        }
        loaded[0].performClick();
        loaded[0].performLongClick();
        shadowOf(getMainLooper()).idle();
        feed.onAdDestroy();
        System.out.println("destroyed");
    }
}
