// Stand-in for the Tencent effect player's play log (engine not served): appends the value to the
// message and logs it.
package com.tencent.tcmediax.tceffectplayer.logging;

import com.tencent.tcmediax.utils.Log;

public final class PlayLog {
    private PlayLog() {}

    public static void log(StringBuilder message, Object value, String tag) {
        Log.i(tag, message.append(value).toString());
    }
}
