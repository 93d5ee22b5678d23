/*
 * Plays a video effect inside this frame, using either a child AnimView or a child WPVideoView
 * depending on what hasVapBox returns for the entity's path. play checks the entity type and runs
 * hasVapBox on the IO dispatcher, then on the main dispatcher calls playVapVideo when it returns
 * true and playNormalVideo otherwise. Both child views are created on first use, kept in fields
 * and reused by later plays. videoJob holds the latest coroutine so that stop, releaseVideo and
 * detachment can cancel it. The entity's mute flag is remembered so that setMute cannot unmute an
 * entity that asked to be muted.
 */
package com.lanlatix.frame.effect.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.player.PlayerListener
import app.video.effect.VideoEffectEntity
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.VideoUtil
import com.lanlatix.frame.network.util.runOnMain
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import effect.EffectSource
import java.io.File

class VideoEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    private var animView: AnimView? = null
    private var videoJob: Job? = null
    private var entityMuted = false

    private var videoView : WPVideoView? = null
    /**
     * Resolved on every access, so it is null while this view has no parent or the parent is not
     * an EffectRenderer; every logging call is null-safe for that reason.
     */
    @get:JvmName("hostLogger") private val logger get() = (parent as? EffectRenderer)?.getLogger()
    override val isVisibility: Boolean
        get() = visibility == View.VISIBLE
    override fun setVisibility(value: Boolean) {
            visibility = if (value) View.VISIBLE else View.GONE
        }


    /**
     * Hides and stops the AnimView and clears its listener and resource fetcher, but keeps the
     * instance so the next play can reuse it.
     */
    private fun releaseAnimView() {
        animView?.visibility = View.GONE
        animView?.stopPlay()
        animView?.setAnimListener(null)
        animView?.setFetchResource(null)
    }

    /**
     * Replaces videoJob with a new coroutine on the main dispatcher. Sizing comes first and the
     * listeners are set next; setVideoPath is called last so that preparation starts only after
     * everything is wired.
     */
    private fun playNormalVideo(entity: VideoEffectEntity, listener: PlayerListener?) {
        videoJob = CoroutineScope(Job() + Dispatcher.main()).launch {
            val params = (videoView?.layoutParams
                ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) as LayoutParams
            val entityWidth = entity.width
            val entityHeight = entity.height
            if (entityWidth != null && entityHeight != null) {
                params.width = entityWidth
                params.height = entityHeight
            } else {
                withContext(Dispatcher.io()) {
                    val videoSize = VideoUtil.getVideoSize(entity.path)
                    val screenWidth = ScreenUtils.getScreenWidth()
                    val width = videoSize.first?.takeIf { it != 0 } ?: screenWidth
                    val height =
                        videoSize.second?.takeIf { it != 0 } ?: ScreenUtils.getScreenHeight()
                    params.height = height * screenWidth / width
                    params.width = screenWidth
                }
            }
            // Only the first call adds the child, centered; later calls only replace the layout
            // params of the existing child.
            if (videoView == null) {
                videoView = WPVideoView(context)
                videoView?.setLogger(logger)
                params.gravity = Gravity.CENTER
                addView(videoView, params)
            } else {
                videoView?.layoutParams = params
            }
            // The view stays at alpha 0 until it is prepared, then becomes opaque. Looping is
            // turned on only when loop equals -1; any other value plays once.
            videoView?.setOnPreparedListener {
                try {
                    videoView?.alpha = 1f
                    videoView?.isVisible = true
                    it.setLooping(entity.loop == -1)
                    it.start()
                } catch (e: Exception) {
                    logger?.logE(TAG, "play, MediaPlayer start exception:$e")
                    listener?.onError(102)
                }
            }
            // Reports the error to the caller and releases the player before returning false.
            videoView?.setOnErrorListener { mediaPlayer, what, extra ->
                logger?.logE(TAG, "play error:$what,$extra")
                listener?.onError(102)
                releaseVideo()
                false
            }

            // Because the release happens before onComplete, the caller is notified only after the
            // view is hidden and the job is cancelled.
            videoView?.setOnCompletionListener {
                releaseVideo()
                listener?.onComplete()
            }
            videoView?.isMute = entity.mute
            videoView?.setVideoPath(entity.path)
            videoView?.alpha = 0f
            videoView?.isVisible = true
        }
    }

    /**
     * Called from play's coroutine on the main dispatcher. The AnimView is created once and
     * stored, and it is added to this frame only while it has no parent.
     */
    private fun playVapVideo(entity: VideoEffectEntity, listener: PlayerListener?) {
        val animView = animView ?: run {
            AnimView(context).apply {
                animView = this
            }
        }
        animView.setMute(entity.mute)
        val params = (animView.layoutParams
            ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) as LayoutParams
        // A null entity width or height makes the view fill the parent in that dimension.
        params.width = entity.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        params.height = entity.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        if (animView.parent == null) {
            params.gravity = Gravity.CENTER
            addView(
                animView, params
            )
        } else {
            animView.layoutParams = params
        }
        animView.visibility = View.VISIBLE
        // A loop value of -1 maps to Int.MAX_VALUE repeats, and any other value maps to 0.
        if (entity.loop == -1) {
            //无限循环
            animView.setLoop(Int.MAX_VALUE)
        } else {
            animView.setLoop(0)
        }
        animView.setScaleType(entity.scaleType)
        animView.setFetchResource(entity.fetchResource)

        // The failure and completion callbacks are posted to the main thread through runOnMain
        // before they hide the view and notify the caller.
        val newListener = object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                logger?.logE(TAG, "play error,errorType:$errorType, errorMsg:$errorMsg")
                runOnMain {
                    animView.visibility = GONE
                    listener?.onError(102)
                }
            }

            override fun onVideoComplete() {
                logger?.logI(TAG, "onVideoComplete")
                runOnMain {
                    animView.visibility = GONE
                    listener?.onComplete()
                }
            }

            override fun onVideoDestroy() {
                logger?.logI(TAG, "onVideoDestroy")
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

            }

            override fun onVideoStart() {
                logger?.logI(TAG, "onVideoStart")
            }
        }
        // If an earlier animation is still running, a placeholder listener waits for
        // onVideoDestroy after stopPlay. Only then does it install the real listener and start the
        // new file, so callbacks from stopping the old animation never reach the new caller.
        if (animView?.isRunning() == true) {
            //重置
            animView.setAnimListener(object : IAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {

                }

                override fun onVideoComplete() {

                }

                override fun onVideoDestroy() {
                    logger?.logI(TAG, "onVideoDestroy")
                    animView.setAnimListener(newListener)
                    animView.startPlay(File(entity.path))
                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                }

                override fun onVideoStart() {
                }
            })
            animView.stopPlay()
        } else {
            animView.setAnimListener(newListener)
            animView.startPlay(File(entity.path))
        }
    }


    /**
     * Hides and releases the video child, drops its callbacks and cancels videoJob. The child
     * stays attached so it can be reused.
     */
    private fun releaseVideo() {
        videoView?.isVisible = false
        videoView?.release()
        videoView?.setOnPreparedListener(null)
        videoView?.setOnErrorListener(null)
        videoView?.setOnCompletionListener(null)
        videoJob?.cancel()
    }


    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
    }

    /**
     * Cancels pending play work when the view leaves the window; the child players themselves are
     * not released here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoJob?.cancel()
    }

    /**
     * Stops the animation outright, while the normal video is only paused.
     */
    override fun pause() {
        animView?.stopPlay()
        videoView?.pause()
    }

    /**
     * Any entity that is not a VideoEffectEntity, including null, is rejected with error 100
     * before any state changes.
     */
    override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        if (entity !is VideoEffectEntity) {
            listener?.onError(100)
            return
        }
        entityMuted = entity.mute
        // This scope has no parent Job, so only cancelling videoJob stops it; playNormalVideo
        // later overwrites videoJob with its own job.
        videoJob = CoroutineScope(Dispatcher.main()).launch {
            val ret = withContext(Dispatcher.io()) {
                hasVapBox(entity.path)
            }
            ret.takeIf { it.not() }?.let {
                playNormalVideo(entity, listener)
                return@launch
            }
            playVapVideo(entity, listener)
        }
    }

    /**
     * The effective mute is the OR of the requested flag and the entity flag; for example,
     * setMute(false) on a muted entity keeps both players muted.
     */
    override fun setMute(mute: Boolean) {
        super.setMute(mute)
        animView?.setMute(mute || entityMuted)
        videoView?.isMute = mute || entityMuted
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    /**
     * Hides this frame first, then releases both players and cancels any pending play coroutine.
     */
    override fun stop() {
        logger?.logI(TAG, "stop")
        visibility = GONE
        releaseVideo()
        releaseAnimView()
        videoJob?.cancel()
    }

    companion object {
        private const val TAG = "tag_effect_view_video"
    }
}
