/*
 * Supplies one shared cache event listener whose callbacks all do nothing, for callers that must
 * pass a listener but need no event handling.
 */
package app.cache.core;

import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.common.CacheEvent;

public class NoOpCacheEventListener implements CacheEventListener {
  public static NoOpCacheEventListener instance;

  /**
   * Creates the instance lazily on the first call; synchronizing the method keeps concurrent first
   * calls from building two instances.
   */
  public static synchronized NoOpCacheEventListener getInstance() {
    if (instance == null) {
      instance = new NoOpCacheEventListener();
    }

    return instance;
  }

  /**
   * Private so that instances come only from getInstance.
   */
  private NoOpCacheEventListener() {}

  @Override
  public void onHit(CacheEvent cacheKey) {
    // no-op
  }

  @Override
  public void onMiss(CacheEvent cacheKey) {
    // no-op
  }

  @Override
  public void onWriteAttempt(CacheEvent cacheKey) {
    // no-op
  }

  @Override
  public void onEviction(CacheEvent evictedKey) {
    // no-op
  }

  @Override
  public void onReadException(CacheEvent cacheKey) {
    // no-op
  }

  @Override
  public void onWriteSuccess(CacheEvent cacheKey) {
    // no-op
  }

  @Override
  public void onCleared() {
    // no-op
  }

  @Override
  public void onWriteException(CacheEvent key) {
    // no-op
  }
}
