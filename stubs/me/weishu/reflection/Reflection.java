// Stand-in for FreeReflection (me.weishu.reflection), which no registry here serves. The library
// lifts Android's limits on reflecting hidden framework members; where the app runs here (the JVM
// under Robolectric) there are no such limits, so there is nothing to lift.
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {
    private Reflection() {
    }

    /** Returns 0, the library's "done". */
    public static int unseal(Context context) {
        return 0;
    }
}
