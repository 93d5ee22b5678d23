package com.lanlatix.frame.effect.video

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.effect.WPVideoTextureView

/**
 * The frame's video view: the app's [WPVideoTextureView], with its sound switch as a property and
 * one call that lets go of its player.
 */
open class WPVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WPVideoTextureView(context, attrs, defStyleAttr) {

    var isMute: Boolean
        get() = muted
        set(value) = setMute(value)

    fun release() {
        releaseMediaPlayer(true)
    }
}
