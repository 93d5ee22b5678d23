package com.lanlatix.weparty.room.emotion.effect

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.emotion.data.SendEmotionNotify
import app.player.PlayerListener
import com.lanlatix.frame.effect.view.EffectRenderer
import effect.EffectSource

/**
 * An emotion's result in a chat row: the picture at [effectPath] (the result the emotion's
 * package holds for it) shows for [playCount] more plays (-1: until stopped), or loops while
 * [loop] is set.
 */
class EmotionEffect(
    effectPath: String,
    val emotion: SendEmotionNotify,
    playCount: Int,
    autoRemove: Boolean,
    loop: Boolean,
    listener: PlayerListener? = null,
) : EffectSource<EmotionEffect.ResultView>() {
    override val path: String = effectPath

    override val loop: Int = if (loop) -1 else playCount

    override val playListener: PlayerListener? = listener

    override val timeoutMS: Long = if (autoRemove) 15000L else 0L

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) = ResultView(ctx, attrs, defStyleAttr)

    /** Shows an [EmotionEffect]'s picture while it plays. */
    class ResultView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AppCompatImageView(context, attrs, defStyleAttr), EffectRenderer {

        override val isVisibility: Boolean get() = visibility == View.VISIBLE

        override fun setVisibility(visible: Boolean) {
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = parent.addView(this, params)

        override fun removeFromParent(parent: ViewGroup) = parent.removeView(this)

        override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
            val picture = (entity as? EmotionEffect)?.let { BitmapFactory.decodeFile(it.path) }
            if (entity == null || picture == null) {
                listener?.onError(ERROR_NO_PICTURE)
                return
            }
            setImageBitmap(picture)
            if (entity.loop == -1) listener?.onInfiniteLoop() else listener?.onComplete()
        }

        override fun stop() = setImageDrawable(null)
    }

    companion object {
        /** The result's picture is not on the device. */
        const val ERROR_NO_PICTURE = 1
    }
}
