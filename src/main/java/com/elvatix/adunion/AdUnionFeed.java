package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.ads.container.AdContainerManager;
import com.elvatix.adunion.ads.feed.FeedAdManager;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.adunion.model.FeedAdSize;

/**
 * This class provides a JAVA API for loading AU feed ad position.
 */
public class AdUnionFeed {

    private String posId = "";

    /**
     * Instantiate a {@link AdUnionFeed} to fetch a feed ad from some ad platform.
     *
     * @param activity Host activity
     * @param posId    AdUnion feed ad position id
     * @param adSize   Configure for feed ad size
     * @param listener Feed callback {@link OnAuFeedAdListener}
     */
    public AdUnionFeed(Activity activity, String posId, FeedAdSize adSize, OnAuFeedAdListener listener){
        // Kept so onAdDestroy releases the container registered under the same position id.
        this.posId = posId;
        // Loading starts in the constructor, so each instance issues exactly one request and there
        // is no separate load call.
        FeedAdManager.getInstance().loadAd(activity, posId, adSize, listener);
    }

    /**
     * Destroy the feed ad container
     */
    public void onAdDestroy(){
        AdContainerManager.getInstance().dealloc(posId);
        FeedAdManager.getInstance().destroy(posId);
    }
}
