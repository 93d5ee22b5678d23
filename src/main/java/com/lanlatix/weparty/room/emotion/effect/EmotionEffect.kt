package com.lanlatix.weparty.room.emotion.effect

import android.content.Context
import android.util.AttributeSet
import app.emotion.data.SendEmotionNotify
import app.player.PlayerListener
import com.lanlatix.frame.effect.svga.SVGAEffectView
import effect.EffectSource

/**
 * An emotion's animation in a chat row: the file at [effectPath] plays [playCount] more times
 * (-1: until stopped), or loops from the start when [loop] is set.
 */
class EmotionEffect(
    effectPath: String,
    val emotion: SendEmotionNotify,
    playCount: Int,
    autoRemove: Boolean,
    loop: Boolean,
    listener: PlayerListener? = null,
) : EffectSource<SVGAEffectView>() {
    override val path: String = effectPath

    override val loop: Int = if (loop) -1 else playCount

    override val playListener: PlayerListener? = listener

    override val timeoutMS: Long = if (autoRemove) 15000L else 0L

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): SVGAEffectView =
        SVGAEffectView(ctx, attrs, defStyleAttr)
}
