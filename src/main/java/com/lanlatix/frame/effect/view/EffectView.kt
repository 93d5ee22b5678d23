/*
 * Hosts a queue of effect sources and plays one at a time, each in a full-size child renderer made
 * once per source class. addEffect queues a source by its sort key and creates its renderer if
 * needed. playNext polls the lowest key, shows that renderer alone and plays it. Completion, error
 * or an optional timeout frees the slot and chains to the next source. pause, play and stop move
 * playStatus between PAUSE, PLAY and STOP, and only PLAY lets playNext start anything.
 */
package com.lanlatix.frame.effect.view

import android.graphics.Bitmap
import com.lanlatix.frame.effect.svga.data.PathType
import com.opensource.svgaplayer.SVGADynamicEntity
import svga.SVGAEffectEntity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.lanlatix.frame.effect.data.PlayStatus
import com.lanlatix.frame.log.Logger
import com.lanlatix.frame.util.removeCallbacks as cancelDelayedTask
import com.lanlatix.frame.util.postDelayed as postDelayedTask
import app.effect.EffectHost
import app.effect.EffectManager
import effect.EffectSource
import app.player.PlayerListener
import java.util.TreeMap

private const val TAG = "tag_effect_view"

class EffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * Resolved on first use; EffectManager.instance must be set by then, or the !! throws.
     */
    private val playerLazy = lazy { EffectManager.instance!! }
    private val player: EffectHost by playerLazy

    private val logLazy = lazy { player.logger }
    private val log by logLazy

    /**
     * Ordered by sort key, so pollFirstEntry takes the smallest key first, and a source whose key
     * is already queued replaces the queued one.
     */
    private val pendingEntities = TreeMap<String, EffectSource<out EffectRenderer>>()
    private var playingEntity: EffectSource<out EffectRenderer>? = null
    /**
     * Starts as PLAY so addEffect works before any play call; once STOP is set, sources are
     * dropped until reset.
     */
    private var playStatus: PlayStatus = PlayStatus.PLAY
    /**
     * One renderer per source class name, reused by every later source of that class.
     */
    private val effectViews = HashMap<String, EffectRenderer>()
    private var currentView: EffectRenderer? = null

    private var timeoutRunnable: TimeoutRunnable? = null

    override fun getLogger(): Logger? {
        return player.logger
    }

    /**
     * Leaving the window stops playback and sets STOP, so later addEffect calls are dropped until
     * reset.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * Stops playback, removes every created effect view and makes the view playable again.
     */
    @MainThread
    fun reset() {
        stop()
        effectViews.forEach {
            it.value.removeFromParent(this)
        }
        effectViews.clear()
        // stop leaves STOP behind, so reset must set PLAY itself for addEffect to accept sources
        // again.
        playStatus = PlayStatus.PLAY
    }

    fun isPlaying(): Boolean {
        return playingEntity != null && currentView != null
    }

    fun isQueueEmpty() = pendingEntities.isEmpty()

    /** Queues the SVGA effect at [url] with [avatar] drawn in its "avatar" layer. */
    fun play(url: String, avatar: Bitmap, listener: PlayerListener) = addEffect(
        SVGAEffectEntity(url, PathType.URL, dynamicEntity = SVGADynamicEntity().apply { setDynamicImage(avatar, "avatar") }, playListener = listener)
    )

    @MainThread
    fun addEffect(entity: EffectSource<out EffectRenderer>) {
        log?.logI(TAG, "add, entity:$entity")
        if (playStatus == PlayStatus.STOP) {
            log?.logI(TAG, "add, stop, entity:$entity")
            return
        }

        pendingEntities[entity.getSortKey()] = entity
        val entityClassName = entity.javaClass.name
        // Renderers are added hidden, so only playNext ever makes one visible.
        if (effectViews[entityClassName] == null) {
            log?.logI(TAG, "add, create view, entityClassName:$entityClassName, entity:$entity")
            entity.createView(context).apply {
                effectViews[entityClassName] = this
            }.also { effectView ->
                effectView.addToParent(this, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ))
                effectView.setVisibility(false)
            }
        }
        // A source flagged to play immediately takes over from the current one; any other source
        // waits until currentView is null.
        playNext(entity.isPlayImmediately())
    }

    fun playNext(isPlayImmediately: Boolean = false) {
        log?.logI(TAG, "playNext")
        if (playStatus != PlayStatus.PLAY) {
            log?.logI(TAG, "playNext, not play status")
            return
        }

        // The current renderer is not stopped when it is taken over; its later callbacks see that
        // playingEntity changed and only reach their own listener.
        if (isPlayImmediately || currentView == null) {
            val first = pendingEntities.pollFirstEntry()?.value
            // An empty queue leaves currentView null, so the next addEffect starts at once.
            if (first == null) {
                log?.logI(TAG, "playNext, effect entity is empty")
                return
            }
            val effectView = effectViews[first.javaClass.name]
            // The polled source is already out of the queue, so a source with no renderer is
            // dropped.
            if (effectView == null) {
                log?.logI(TAG, "playNext, effect view null, entity:$first")
                return
            }
            effectView.setVisibility(true)
            // Hides any other renderer still visible, such as one that was taken over by an
            // immediate source.
            effectViews.forEach {
                if (it.value.isVisibility && it.value != effectView) {
                    it.value.setVisibility(false)
                }
            }
            playingEntity = first
            currentView = effectView
            log?.logI(TAG, "playNext, play, entity:$first")

            // The previous source's timeout is cancelled before one is armed for this source.
            timeoutRunnable?.also {
                cancelDelayedTask(it)
            }
            // A timeout type of -1 arms no timeout for this source.
            if (first.getTimeoutType() != -1) {
                val runnable = TimeoutRunnable(first)
                postDelayedTask(runnable, first.getTimeoutMillis())
                timeoutRunnable = runnable
            }

            first.playerListener?.onPlayStart()
            effectView.play(first, object : PlayerListener {
                override fun onError(error: Int) {
                    log?.logE(TAG, "playNext, play error, effectView:$effectView, error:$error, entity:$first")
                    // A late callback from a source that was taken over or timed out only informs
                    // that source and leaves current playback alone.
                    if (playingEntity !== first) {
                        first.playerListener?.onError(error)
                        return
                    }

                    timeoutRunnable?.also {
                        cancelDelayedTask(it)
                    }
                    timeoutRunnable = null

                    currentView?.setVisibility(false)
                    currentView = null
                    playingEntity = null
                    first.playerListener?.onError(error)
                    // Chains to the next source; this does nothing unless playStatus is still
                    // PLAY.
                    playNext()
                }

                override fun onComplete() {
                    log?.logI(TAG, "playNext, play complete, entity:$first")
                    if (playingEntity !== first) {
                        first.playerListener?.onComplete()
                        return
                    }

                    timeoutRunnable?.also {
                        cancelDelayedTask(it)
                    }
                    timeoutRunnable = null

                    effectView.setVisibility(false)
                    currentView?.setVisibility(false)
                    currentView = null
                    playingEntity = null
                    first.playerListener?.onComplete()
                    playNext()
                }

                // A looping source drops its timeout, so it plays until it is stopped or taken
                // over.
                override fun onInfiniteLoop() {
                    timeoutRunnable?.also {
                        cancelDelayedTask(it)
                    }
                    timeoutRunnable = null
                }
            })
        } else {
            log?.logI(TAG, "playNext, playing")
        }
    }

    @MainThread
    override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        log?.logI(TAG, "play, entity:$entity")
        // Coming out of PAUSE re-arms the same timeout with the full length, not the time left.
        // For example, a 5000 ms timeout paused after 3000 ms waits another 5000 ms. After STOP
        // the queue is empty, so playNext returns at once.
        val wasPaused = playStatus == PlayStatus.PAUSE
        playStatus = PlayStatus.PLAY
        if (wasPaused) {
            timeoutRunnable?.also { runnable ->
                playingEntity?.also { postDelayedTask(runnable, it.getTimeoutMillis()) }
            }
            currentView?.resume()
        }
        playNext()
    }

    @MainThread
    override fun pause() {
        log?.logI(TAG, "pause")
        // Only PLAY can pause; a repeated pause, or a pause after stop, does nothing.
        if (playStatus != PlayStatus.PLAY) {
            log?.logI(TAG, "pause, current play status is not play")
            return
        }
        playStatus = PlayStatus.PAUSE
        timeoutRunnable?.also {
            cancelDelayedTask(it)
        }
        currentView?.pause()
    }

    @MainThread
    override fun stop() {
        log?.logI(TAG, "stop")

        // The timeout is cancelled even if the view is already stopped.
        timeoutRunnable?.also {
            cancelDelayedTask(it)
        }
        timeoutRunnable = null

        if (playStatus == PlayStatus.STOP) {
            log?.logI(TAG, "stop, current play status is stop")
            return
        }
        playStatus = PlayStatus.STOP
        // Queued sources are discarded without any of their listeners being called.
        pendingEntities.clear()
        currentView?.stop()
        currentView = null
        player.detachView(this)
    }

    override fun setMute(mute: Boolean) {
        super.setMute(mute)
        currentView?.setMute(mute)
    }

    override val isVisibility: Boolean
        get() = visibility == View.VISIBLE

    /**
     * This view is the container rather than a child renderer, so attaching and detaching it as a
     * renderer do nothing.
     */
    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {}

    override fun removeFromParent(parent: ViewGroup) {}

    override fun setVisibility(visible: Boolean) {
        // GONE hides the view and also frees its layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Armed for one source. When it fires, it stops that source's renderer, reports onComplete
     * rather than onError, and plays the next source.
     */
    inner class TimeoutRunnable(private val timeoutEntity: EffectSource<out EffectRenderer>) : Runnable {
        override fun run() {
            log?.logI(TAG, "timeoutRunnable run")
            // A firing for a source that is no longer playing is ignored.
            if (timeoutEntity != playingEntity) {
                log?.logI(TAG, "timeoutRunnable return, for playingEntity is not timeoutEntity")
                return
            }

            currentView?.stop()
            currentView?.setVisibility(false)
            currentView = null
            playingEntity?.playerListener?.onComplete()
            playingEntity = null
            playNext()
        }
    }
}
