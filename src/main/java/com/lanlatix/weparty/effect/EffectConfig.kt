package com.lanlatix.weparty.effect

import android.widget.ImageView

/**
 * How an animation view plays one animation (SVGA, MP4/VAP or a Tencent effect): its loop count
 * (negative loops until stopped, 0 plays once), its width-to-height ratio, its sound, whether it
 * starts as soon as it is loaded, how it fills the view, its width, and each player's own extras.
 */
data class EffectConfig(
    val loopCount: Int = 0,
    val ratio: Float = 1f,
    val mute: Boolean = false,
    val autoPlay: Boolean = true,
    val scaleType: ImageView.ScaleType? = null,
    val width: Int? = null,
    val svgaExtraConfig: SVGAExtraConfig? = null,
    val vapExtraConfig: VapExtraConfig? = null,
    val tcExtraConfig: TCExtraConfig? = null
)
