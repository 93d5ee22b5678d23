// Stand-in for the Tencent effect player's image answer (not served).
package com.tencent.tcmediax.tceffectplayer.api.mix;

import android.graphics.Bitmap;

public interface IFetchResourceImgResult {
    void fetch(Bitmap bitmap);
}
