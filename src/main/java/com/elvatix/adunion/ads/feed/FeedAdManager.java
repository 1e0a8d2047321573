package com.elvatix.adunion.ads.feed;

import android.app.Activity;

import com.elvatix.adunion.ads.base.BaseFeedAdManager;
import com.elvatix.adunion.core.meta.AdPositionMetaLoader;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuFeedAdListener;
import com.elvatix.adunion.model.FeedAdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton that keeps one loader and the latest listener per position id, until
 * the position id is destroyed.
 */
public class FeedAdManager extends BaseFeedAdManager {

  private Map<String, FeedAdLoader> loaders = new ConcurrentHashMap<>();
  private Map<String, OnAuFeedAdListener> listeners = new HashMap<>();

  private FeedAdManager() {
  }

  private static class InstanceHolder {
    private static final FeedAdManager INSTANCE = new FeedAdManager();
  }

  public static FeedAdManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public void loadAd(Activity activity, String posId, FeedAdSize adSize, OnAuFeedAdListener listener) {
    // Stored before the meta check, so loading the same posId again replaces the earlier listener.
    listeners.put(posId, listener);
    // "7" is the feed ad type
    AdPositionMeta meta = AdPositionMetaLoader.load("7", posId);
    // An unknown posId reports its error directly on the caller's thread, not through the
    // main-thread dispatcher.
    if (meta == null) {
      listener.onFeedAdError("Can not load ad,please check the posId is correct");
      return;
    }
    // One loader per posId is created and then reused until destroy, so state it keeps, such as
    // failCount, carries over between loads.
    FeedAdLoader loader = loaders.get(posId);
    if (loader == null){
      loader = new FeedAdLoader(meta);
      loaders.put(posId,loader);
    }
    if(loader != null){
      loader.load(activity,adSize,listeners.get(posId));
    }
  }

  public void destroy(String posId) {
    listeners.remove(posId);
    loaders.remove(posId);
  }
}
