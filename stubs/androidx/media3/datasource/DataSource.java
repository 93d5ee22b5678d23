// Stand-in for androidx.media3 (not served by the registry): where media bytes come from.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
