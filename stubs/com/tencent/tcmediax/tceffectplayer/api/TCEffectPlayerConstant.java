// Stand-in for the Tencent effect player's constants (not served).
package com.tencent.tcmediax.tceffectplayer.api;

public final class TCEffectPlayerConstant {
    private TCEffectPlayerConstant() {}

    public enum ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }

    public enum VideoMode { VIDEO_MODE_NONE, VIDEO_MODE_SPLIT_HORIZONTAL, VIDEO_MODE_SPLIT_VERTICAL }
}
