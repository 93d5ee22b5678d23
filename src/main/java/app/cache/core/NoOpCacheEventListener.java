package app.cache.core;

import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.common.sss55SSsS5_2;

/**
 * Listener that ignores every cache event. Share the one instance from getInstance rather than
 * constructing, since the constructor is private.
 */
public class NoOpCacheEventListener implements CacheEventListener {
  public static NoOpCacheEventListener instance;

  /**
   * Synchronized so that concurrent first calls still create only one instance.
   */
  public static synchronized NoOpCacheEventListener getInstance() {
    if (instance == null) {
      instance = new NoOpCacheEventListener();
    }

    return instance;
  }

  private NoOpCacheEventListener() {}

  @Override
  public void S55ss5ssS(sss55SSsS5_2 cacheKey) {
    // no-op
  }

  @Override
  public void S5sSss5Ss5(sss55SSsS5_2 cacheKey) {
    // no-op
  }

  @Override
  public void SS5s(sss55SSsS5_2 cacheKey) {
    // no-op
  }

  @Override
  public void SSSsS(sss55SSsS5_2 evictedKey) {
    // no-op
  }

  @Override
  public void Ss55sSsSs(sss55SSsS5_2 cacheKey) {
    // no-op
  }

  @Override
  public void s5SS55s55(sss55SSsS5_2 cacheKey) {
    // no-op
  }

  @Override
  public void sSSSSSs() {
    // no-op
  }

  @Override
  public void sss55SSsS5(sss55SSsS5_2 key) {
    // no-op
  }
}
