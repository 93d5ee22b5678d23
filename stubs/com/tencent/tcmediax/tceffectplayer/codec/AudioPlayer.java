// Stand-in for the Tencent effect player's audio player (a device, not served): keeps the path and
// plays nothing; start gives 0, or -1 without a path.
package com.tencent.tcmediax.tceffectplayer.codec;

public class AudioPlayer {
    public String path;

    public int start(String path) {
        this.path = path;
        return path == null ? -1 : 0;
    }
}
