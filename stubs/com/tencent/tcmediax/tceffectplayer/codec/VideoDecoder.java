// Stand-in for the Tencent effect player's video decoder (a renderer, not served): keeps the
// surface and path it is given and decodes nothing; start gives 0, or -1 without a path.
package com.tencent.tcmediax.tceffectplayer.codec;

import android.view.Surface;

public class VideoDecoder {
    public Surface surface;
    public Object options;
    public String path;

    public int start(String path) {
        this.path = path;
        return path == null ? -1 : 0;
    }
}
