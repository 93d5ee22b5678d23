/*
 * Combines several cache keys into one key whose equality and hash follow the wrapped list, while
 * reporting the first key's URI string and never marking its result cacheable.
 */
package app.cache.core;

import com.facebook.common.internal.Preconditions;

import java.util.List;

/**
 * CacheKey made of several cache keys.
 */
public class MultiCacheKey implements CacheKey {
    public final List<CacheKey> keys;

    public MultiCacheKey(List<CacheKey> keys) {
        this.keys = Preconditions.checkNotNull(keys);
    }

    @Override
    public boolean isResultCacheable() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MultiCacheKey) {
            MultiCacheKey that = (MultiCacheKey) o;
            // List equality is order-sensitive, so keys [a, b] and [b, a] are not equal.
            return this.keys.equals(that.keys);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    public List<CacheKey> getKeys() {
        return keys;
    }

    @Override
    public String getUriString() {
        // Uses only the first key's string; an empty list throws IndexOutOfBoundsException here.
        return keys.get(0).getUriString();
    }

    @Override
    public String toString() {
        return "MultiCacheKey:" + keys.toString();
    }
}
