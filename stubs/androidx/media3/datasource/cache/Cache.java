// Stand-in for androidx.media3 (not served by the registry): a media cache.
package androidx.media3.datasource.cache;

public interface Cache {
}
