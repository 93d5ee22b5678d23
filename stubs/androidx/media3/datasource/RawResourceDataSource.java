// Stand-in for androidx.media3 (not served by the registry): media from res/raw.
package androidx.media3.datasource;

import android.content.Context;
import android.net.Uri;

public final class RawResourceDataSource implements DataSource {
    private final Context context;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
