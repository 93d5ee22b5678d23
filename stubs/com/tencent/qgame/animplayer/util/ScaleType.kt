// Stand-in for the VAP player's ScaleType (not served), with its mapping from ImageView's.
package com.tencent.qgame.animplayer.util

import android.widget.ImageView

enum class ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP;

    companion object {
        fun getScaleTypeBy(scaleType: ImageView.ScaleType?): ScaleType? = when (scaleType) {
            ImageView.ScaleType.FIT_XY -> FIT_XY
            ImageView.ScaleType.FIT_CENTER -> FIT_CENTER
            ImageView.ScaleType.CENTER_CROP -> CENTER_CROP
            else -> null
        }
    }
}
