// Stand-in for the Tencent effect player's assistor factory (engine not served): every assistor
// plays the url it was made for.
package com.tencent.tcmediax.tceffectplayer.factory;

import com.tencent.tcmediax.tceffectplayer.assistor.PlayerAssistor;

public final class AssistorFactory {
    private AssistorFactory() {}

    public static Object create(String url, int type, String param) {
        return new PlayerAssistor(url);
    }
}
