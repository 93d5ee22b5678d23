/*
 * Renders a full-screen, looping family room animation as an EffectRenderer. The inflated layout
 * supplies an animation view that play configures and starts from a bundled asset. Attaching and
 * detaching go straight to the given parent ViewGroup, and visibility is reported from the view's
 * own visibility.
 */
package com.lanlatix.weparty.room.family

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tencent.qgame.animplayer.util.ScaleType
import com.lanlatix.frame.effect.view.EffectRenderer
import app.room.binding.LayoutStreamerFamilyRoomEffectBinding
import app.player.PlayerListener
import effect.EffectSource

class StreamerFamilyRoomEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * Passing true for attach inflates the layout directly under this FrameLayout.
     */
    private val binding = LayoutStreamerFamilyRoomEffectBinding.inflate(LayoutInflater.from(context), this, true)

    override fun addToParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        parent.addView(this, layoutParams)
    }

    override val isVisibility: Boolean get() = visibility == View.VISIBLE

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    override fun setVisibility(visible: Boolean) {

    }

    /**
     * Neither the effect source nor the listener is read, so the same asset video plays whatever
     * is passed.
     */
    override fun play(effectSource: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        with(binding.animView) {
            isVisible = true
            setMute(true)
            // A loop count of Int.MAX_VALUE, together with autoDismiss off, keeps the animation
            // repeating until it is stopped.
            setLoop(Int.MAX_VALUE)
            autoDismiss(false)
            // FIT_XY stretches the video to fill the view without keeping its aspect ratio.
            setScaleType(ScaleType.FIT_XY)
            startPlay(context.assets, "room_family_full.mp4")
        }
    }

    override fun setMute(mute: Boolean) {
        super.setMute(mute)
    }

    override fun stop() {

    }

    override fun pause() {

    }
}
