// Stand-in for the VAP player's AnimView (com.tencent.qgame.animplayer; a renderer that no registry
// serves): draws no frames, but takes the project's settings, plays a readable file or asset for
// the set number of loops (a loop count above one plays until stopPlay) and reports the listener's
// callbacks on the main thread.
package com.tencent.qgame.animplayer

import android.content.Context
import android.content.res.AssetManager
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var listener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var loop = 0
    private var mute = false
    private var scaleType = ScaleType.FIT_XY
    private var running = false
    private var dismiss = true

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    fun setFetchResource(fetchResource: IFetchResource?) {
        this.fetchResource = fetchResource
    }

    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    fun setMute(isMute: Boolean) {
        mute = isMute
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    /** Whether the view hides itself once its animation ends (it does unless told otherwise). */
    fun autoDismiss(auto: Boolean) {
        dismiss = auto
    }

    fun isRunning(): Boolean = running

    fun startPlay(file: File) {
        if (!file.canRead()) {
            post { listener?.onFailed(10001, "file can't read: $file") }
            return
        }
        play()
    }

    fun startPlay(assetManager: AssetManager, assetsPath: String) {
        val found = try {
            assetManager.open(assetsPath).close(); true
        } catch (e: Exception) {
            false
        }
        if (!found) {
            post { listener?.onFailed(10001, "asset not found: $assetsPath") }
            return
        }
        play()
    }

    private fun play() {
        running = true
        post {
            listener?.onVideoStart()
            if (loop <= 1) {
                finish(complete = true)
            }
        }
    }

    fun stopPlay() {
        if (running) {
            post { finish(complete = false) }
        }
    }

    private fun finish(complete: Boolean) {
        if (!running) return
        running = false
        if (complete) listener?.onVideoComplete()
        if (dismiss) visibility = GONE
        fetchResource?.releaseResource(emptyList())
        listener?.onVideoDestroy()
    }
}
