// Stand-in for androidx.media3 (not served by the registry): media over HTTP.
package androidx.media3.datasource;

public final class DefaultHttpDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        private boolean allowCrossProtocolRedirects;

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            allowCrossProtocolRedirects = allow;
            return this;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultHttpDataSource();
        }
    }
}
