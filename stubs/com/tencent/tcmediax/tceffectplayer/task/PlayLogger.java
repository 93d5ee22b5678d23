// Stand-in for the Tencent effect player's task logger (engine not served): appends the play info
// to the message and logs it.
package com.tencent.tcmediax.tceffectplayer.task;

import com.tencent.tcmediax.tceffectplayer.model.PlayInfo;
import com.tencent.tcmediax.utils.Log;

public final class PlayLogger {
    private PlayLogger() {}

    public static void log(StringBuilder message, PlayInfo info, String tag) {
        Log.i(tag, message.append(info == null ? null : info.url).toString());
    }
}
