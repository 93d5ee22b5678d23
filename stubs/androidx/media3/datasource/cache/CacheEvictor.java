// Stand-in for androidx.media3 (not served by the registry): what a media cache drops first.
package androidx.media3.datasource.cache;

public interface CacheEvictor {
}
