// Stand-in for the Tencent effect player's string helper (engine not served).
package com.tencent.tcmediax.tceffectplayer.util;

public final class StringBuilderUtil {
    private StringBuilderUtil() {}

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
