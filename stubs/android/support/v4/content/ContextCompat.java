// Stand-in for the Android support library's ContextCompat (com.android.support:support-compat, not
// served): SmartRefreshLayout's refresh-header-material 2.1.0, the served MaterialHeader, is built on
// the support library and calls it. It hands on to AndroidX's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
