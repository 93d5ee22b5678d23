/*
 * Defines a view that shows one kind of effect. It is attached to and detached from a parent and
 * shown or hidden, then driven through play and stop. Pause, resume, mute and logger have empty
 * defaults.
 */
package com.lanlatix.frame.effect.view

import android.view.ViewGroup
import androidx.annotation.MainThread
import com.lanlatix.frame.log.Logger
import effect.EffectSource
import app.player.PlayerListener

interface EffectRenderer {

    /**
     * True while the renderer is shown; EffectView uses it to find other renderers to hide.
     */
    val isVisibility: Boolean

    fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams)
    fun removeFromParent(parent: ViewGroup)

    fun setVisibility(visible: Boolean)

    @MainThread
    fun play(entity: EffectSource<out EffectRenderer>? = null, listener: PlayerListener? = null)

    @MainThread
    fun pause() {}

    /**
     * Goes on with what pause() held.
     */
    @MainThread
    fun resume() {}

    @MainThread
    fun stop()

    fun setMute(mute: Boolean) {}

    fun getLogger(): Logger? = null
}
