// Stand-in for androidx.media3 (not served by the registry): reads through a media cache.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSource;

/**
 * The Factory stores the cache, both factories and the flags, but builds a source that uses none
 * of them, unlike media3's, which reads through the set cache.
 */
public final class CacheDataSource implements DataSource {
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private DataSource.Factory upstream;
        private DataSource.Factory cacheRead;
        private int flags;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstream) {
            this.upstream = upstream;
            return this;
        }

        public Factory setCacheReadDataSourceFactory(DataSource.Factory cacheRead) {
            this.cacheRead = cacheRead;
            return this;
        }

        public Factory setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public DataSource createDataSource() {
            return new CacheDataSource();
        }
    }
}
