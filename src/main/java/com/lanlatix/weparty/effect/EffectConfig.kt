package com.lanlatix.weparty.effect

import android.widget.ImageView

/**
 * How an effect view plays one effect: [loopCount] more plays after the first (-1 loops until it
 * is stopped), its size [ratio], scale, sound, whether it starts at once, and each player's extras.
 */
data class EffectConfig(
    val loopCount: Int = 0,
    val ratio: Float = 1f,
    val scaleType: ImageView.ScaleType? = null,
    val mute: Boolean? = null,
    val autoPlay: Boolean = true,
    val svgaExtraConfig: SVGAExtraConfig? = null,
    val vapExtraConfig: VapExtraConfig? = null,
    val tcExtraConfig: TCExtraConfig? = null
)
