/*
 * Plays one entrance effect at a time inside a FrameLayout by adding a single full-size child
 * view: a video player for MP4, an SVGA view for SVGA, and a network image for anything else. Each
 * play clears the previous child first, so effects never stack. Callers size the view with
 * updateEffectLayoutParams before addToParent, because params set there win over the parent's. The
 * companion's animate slides the view sideways and sets a shared flag when it arrives, which
 * callers can check.
 */
package com.lanlatix.weparty.module.entereffect.effect

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.player.PlayerListener
import app.video.effect.VideoEffectEntity
import careffect.EffectEntity
import com.lanlatix.frame.effect.video.VideoEffectView
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.effect.EffectAnimType
import com.opensource.svgaplayer.WenextSvgaView
import effect.EffectSource
import java.io.File
import kotlin.jvm.internal.Ref

/** Plays a vehicle's entrance effect ([EffectEntity]): its video, SVGA or image file. */
class CarEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    override val isVisibility: Boolean get() = visibility == VISIBLE

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /** Sizes the effect in its container: [width] by [height], placed by [gravity]. */
    fun updateEffectLayoutParams(width: Int, height: Int, gravity: Int) {
        // Keeps the current params object when it is already a FrameLayout one, so other fields
        // such as margins survive. Params of any other kind, or none, are replaced by new ones.
        // Assigning layoutParams triggers a relayout.
        layoutParams = ((layoutParams as? LayoutParams) ?: LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
            this.gravity = gravity
        }
    }

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        // Params set through updateEffectLayoutParams take precedence; the caller's params are
        // used only when none were set.
        parent.addView(this, layoutParams ?: params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // A null entity or one that is not an EffectEntity plays nothing and reports onError(100);
        // the run block makes the return expression Unit.
        val car = entity as? EffectEntity ?: return run { listener?.onError(100) }
        // Drops the previous effect's view, and its player with it, before the new one is added.
        removeAllViews()
        val match = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        when (car.animType) {
            // Only this branch hands the listener to a player, so its callbacks come from the
            // video view; the other two branches call only onPlayStart here, right after setting
            // the source.
            EffectAnimType.MP4 -> VideoEffectView(context).also {
                addView(it, match)
                it.play(VideoEffectEntity(path = car.path, loop = car.loop), listener)
            }
            EffectAnimType.SVGA -> WenextSvgaView(context).also {
                addView(it, match)
                // SVGA reads car.path as a local file, while the image branch below passes the
                // same path as a URL.
                it.setFile(File(car.path))
                listener?.onPlayStart()
            }
            else -> NetworkImageView(context).also {
                addView(it, match)
                it.setImageUrl(car.path)
                listener?.onPlayStart()
            }
        }
    }

    override fun stop() {
        // Removing the children also drops their players; play() must run again to show anything.
        removeAllViews()
        visibility = GONE
    }

    companion object {
        /**
         * Drives [view] across the screen: from [fromValue] to [toValue] (its x offset; its width
         * and 0 when not given) in [duration] ms (500 when not given), after [delay] ms; [finished]
         * turns true once it arrives.
         */
        fun animate(view: CarEffectView, fromValue: Float?, toValue: Float?, duration: Long?, delay: Long, finished: Ref.BooleanRef) {
            // The start offset defaults to the view's width. For example, a 1080 px wide view with
            // null values starts 1080 px to the right and reaches 0 in 500 ms. Before layout the
            // width is 0, so the default start is 0 and nothing visibly moves.
            view.translationX = fromValue ?: view.width.toFloat()
            view.animate().translationX(toValue ?: 0f).setDuration(duration ?: 500L).setStartDelay(delay)
                .withEndAction { finished.element = true }.start()
        }
    }
}
