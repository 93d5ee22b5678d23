// Stand-in for the Tencent effect player's text answer (not served).
package com.tencent.tcmediax.tceffectplayer.api.mix;

import com.tencent.tcmediax.tceffectplayer.api.data.TCEffectText;

public interface IFetchResourceTxtResult {
    void loadTextForPlayer(TCEffectText text);
}
