// Stand-in for the Tencent media SDK's log (not served): passes to android.util.Log.
package com.tencent.tcmediax.utils;

public final class Log {
    private Log() {}

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
