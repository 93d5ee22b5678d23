// Stand-in for the Tencent effect player's text of a mixed animation (not served).
package com.tencent.tcmediax.tceffectplayer.api.data;

public class TCEffectText {
    public String text;
    public int color;
    public int alignment;
}
