/*
 * Implements EffectRenderer on top of a full-size WenextSvgaView child. play checks the entity's
 * type, then sets the scale type, loop count, volume and finish callback. It then loads the movie
 * from the assets, a file or a URL, as pathType says. Load errors come back through the SvgaLogger
 * as an error to the listener. Mute is kept in two flags, one from setMute and one from the
 * entity, and sound plays only while both are off.
 */
package com.lanlatix.frame.effect.svga

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.player.PlayerListener
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectRenderer
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SvgaLogger
import effect.EffectSource
import svga.SVGAEffectEntity
import java.io.File
import com.facebook.common.internal.Supplier as LoadCallback

/**
 * Plays an [SVGAEffectEntity] (an SVGA movie from the assets, a file or a URL) with its loops,
 * scale type, sound and dynamic content, and tells the listener when it ends or fails to load.
 */
class SVGAEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    private val svgaView = WenextSvgaView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private var muted = false

    /**
     * Kept so that setMute can recompute the volume without losing the playing entity's own mute.
     */
    private var entityMuted = false

    override val isVisibility: Boolean
        get() = visibility == View.VISIBLE

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // Any other source type is refused with error 100, and nothing loads.
        if (entity !is SVGAEffectEntity) {
            listener?.onError(100)
            return
        }
        svgaView.scaleType = entity.scaleType
        // The entity's loop counts the plays after the first; the player's loops count them all,
        // and 0 plays until stopped.
        svgaView.loops = if (entity.loop == -1) 0 else entity.loop + 1
        entityMuted = entity.mute
        svgaView.volume = if (muted || entity.mute) 0f else 1f
        svgaView.setCallback(object : SVGACallback {
            override fun onFinished() {
                listener?.onComplete()
            }
        })
        // An endless play is announced to the listener at once.
        if (entity.loop == -1) listener?.onInfiniteLoop()
        // The dynamic content, when there is any, is passed as a Supplier that always returns the
        // same entity.
        val dynamic = entity.dynamicEntity?.let { LoadCallback { it } }
        val logger = object : SvgaLogger {
            override fun logError(msg: String?, throwable: Throwable?) {
                // Every load error logged here reaches the listener as error 101.
                listener?.onError(101)
            }
        }
        when (entity.pathType) {
            PathType.ASSERT -> svgaView.setAsset(entity.path, dynamic, logger)
            PathType.FILE -> svgaView.setFile(File(entity.path), dynamic, logger)
            PathType.URL -> svgaView.setUrl(entity.path, dynamic, logger)
        }
    }

    override fun pause() {
        svgaView.pauseAnimation()
    }

    override fun resume() {
        svgaView.startAnimation()
    }

    override fun stop() {
        // The callback is removed first, so the stopped play no longer reports completion to its
        // listener.
        svgaView.setCallback(null)
        svgaView.clearController()
        svgaView.stopAnimation(true)
    }

    override fun setMute(mute: Boolean) {
        muted = mute
        // Either flag alone silences the sound.
        svgaView.volume = if (mute || entityMuted) 0f else 1f
    }
}
