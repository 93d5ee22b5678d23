// Stand-in for the Tencent effect player's mix resource (not served): one image or text slot.
package com.tencent.tcmediax.tceffectplayer.api.mix;

import android.graphics.Bitmap;

public class Resource {
    public String tag;
    public Bitmap bitmap;
}
