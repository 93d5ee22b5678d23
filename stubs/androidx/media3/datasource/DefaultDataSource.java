// Stand-in for androidx.media3 (not served by the registry): local sources, or the given upstream.
package androidx.media3.datasource;

import android.content.Context;

public final class DefaultDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final DataSource.Factory upstream;

        public Factory(Context context, DataSource.Factory upstream) {
            this.context = context;
            this.upstream = upstream;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultDataSource();
        }
    }
}
