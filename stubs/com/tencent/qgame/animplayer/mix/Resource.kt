// Stand-in for the VAP player's mix Resource (not served): one image or text slot of an animation.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Resource(val tag: String) {
    var bitmap: Bitmap? = null
}
