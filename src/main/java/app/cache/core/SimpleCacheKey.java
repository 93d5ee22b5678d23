package app.cache.core;

import com.facebook.common.internal.Preconditions;

/** Simple default cache key, which just wraps a string as the key. */
public class SimpleCacheKey implements CacheKey {
    public final String key;
    public final boolean lowPriority;

    /**
     * Constructs a simple cache key from a string.
     * @param key The string.
     */
    public SimpleCacheKey(String key) {
        this(key, false);
    }

    public SimpleCacheKey(String key, boolean lowPriority) {
        this.key = Preconditions.checkNotNull(key);
        this.lowPriority = lowPriority;
    }

    @Override
    public boolean isResultCacheable() {
        // Reports the flag given to the two-argument constructor. The one-argument constructor
        // passes false.
        return lowPriority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality and hashCode use only the key string. Two keys that differ only in lowPriority
        // are equal and hash alike.
        if (o instanceof SimpleCacheKey) {
            SimpleCacheKey that = (SimpleCacheKey) o;
            return this.key.equals(that.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String getUriString() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
