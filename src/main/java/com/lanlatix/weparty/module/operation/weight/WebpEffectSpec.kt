/*
 * Describes one WebP effect for the effect framework: the path doubles as the image key,
 * repeatCount is exposed as loop, and createView supplies the WebpEffectView that plays it.
 */
package com.lanlatix.weparty.module.operation.weight

import android.content.Context
import android.util.AttributeSet
import effect.DefaultValues
import effect.EffectSource
import app.player.PlayerListener

/**
 * WebP 特效资源：路径、优先级、循环次数与播放回调。
 */
class WebpEffectSpec(
    override val path: String,
    override val priority: String = DefaultValues.defaultPriority(),
    val repeatCount: Int = 0,
    val listener: PlayerListener? = null,
) : EffectSource<WebpEffectView>() {
    val key: String = path
    /**
     * A value of -1 loops forever, and 0 and 1 both play once.
     */
    override val loop: Int get() = repeatCount
    override val playListener: PlayerListener? get() = listener
    override fun createView(ctx: Context, attrs: AttributeSet?, defStyle: Int): WebpEffectView {
        return WebpEffectView(ctx, attrs, defStyle)
    }
}
