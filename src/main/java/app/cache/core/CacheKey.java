package app.cache.core;

/**
 * Interface for cache keys.
 */
public interface CacheKey {

  /**
   * Each key type decides this itself: SimpleCacheKey returns its flag, and MultiCacheKey always
   * returns false.
   */
  boolean isResultCacheable();

  /**
   * Compares arbitrary cache keys.
   * @param o The other cache key.
   * @return true/false if the keys are equal/different.
   */
  @Override
  boolean equals(Object o);

  /**
   * Get hash code of cache key.
   * @return Hash code.
   */
  @Override
  int hashCode();

  /**
   * @return The string form of the key.
   */
  String getUriString();
}
