package com.lanlatix.weparty.module.emotion.effect

import android.content.Context
import android.util.AttributeSet
import app.player.PlayerListener
import com.lanlatix.frame.effect.svga.SVGAEffectView
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import effect.EffectSource

/**
 * An emotion's animation in a bubble: the file at [emotionText] plays [repeatCount] more times, or
 * loops while [isLoop]. [boxRate] is the result of a lucky-number emotion.
 */
class EmotionEffectConfig(
    val emotionText: String,
    val emotionInfo: EmotionInfo,
    val boxRate: Int,
    val repeatCount: Int,
    val isLoop: Boolean,
    val isMute: Boolean,
    override val playListener: PlayerListener? = null,
) : EffectSource<SVGAEffectView>() {
    override val path: String = emotionText

    override val loop: Int = if (isLoop) -1 else repeatCount

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): SVGAEffectView =
        SVGAEffectView(ctx, attrs, defStyleAttr)
}
