/*
 * Shows one animated or static effect chosen by the URL's ending: webp and any unmatched ending go
 * to a network image, svga to an SVGA player, and mp4 to a VAP player after the file is downloaded
 * to a local cache. Each child view is looked up by a fixed id and built on first use as a
 * full-size centered child. setEffectUrl stores the settings, clears the old children and then
 * dispatches. Attaching to a window replays the stored settings, and detaching stops the players.
 */
package com.lanlatix.weparty.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.download.listener.TaskListener
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.effect.video.hasVapBox
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.storage.file.FilePath
import com.opensource.svgaplayer.WenextSvgaView
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import platform.ApiResult as Result
import platform.ServerError

class EdgeFlashEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read again in setVapView to drop a finished download whose URL is no longer the current
     * effect.
     */
    private var effectUrl: String? = null
    private var loopCount = 1
    private var autoPlay = true
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var autoLoad: Boolean = true

    // Cache directory for downloaded effects, created on access
    private val saveDir: String
        get() {
            // makeDirs runs on every read, so the directory exists before any cache path is used.
            val dir = "${FilePath.effectDir()}${File.separator}"
            FileUtils.makeDirs(dir)
            return dir
        }

    /**
     * Loads the stored effectUrl, which setEffectUrl assigns just before dispatching, into the
     * image child.
     */
    private fun setImageView(url: String) {
        imageView.setImageUrl(effectUrl)
    }

    /**
     * resetViews removes every child, so after each setEffectUrl this child is rebuilt with the
     * scaleType stored at that time.
     */
    val imageView: NetworkImageView
        get() {
            return findViewById(R.id.id_edge_flash_effect_view_image) ?: NetworkImageView(context).apply {
                id = R.id.id_edge_flash_effect_view_image
                scaleType = this@EdgeFlashEffectView.scaleType
                addView(this)
                (layoutParams as LayoutParams).apply {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER
                    layoutParams = this
                }
            }
        }

    /**
     * autoPlay, scale type and loops take effect only when the view is created; an existing SVGA
     * child keeps its earlier settings.
     */
    fun getSvgaView(autoPlay: Boolean): WenextSvgaView {
        return findViewById(R.id.id_edge_flash_effect_view_svga) ?: WenextSvgaView(context).apply {
            this.setAutoPlay(autoPlay)
            this.setScaleType(this@EdgeFlashEffectView.scaleType)
            this.loops = loopCount
            id = R.id.id_edge_flash_effect_view_svga
            addView(this)
            (layoutParams as LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                layoutParams = this
            }
        }
    }

    private val vapView: AnimView
        get() {
            return findViewById(R.id.id_edge_flash_effect_view_vap) ?: AnimView(context).apply {
                id = R.id.id_edge_flash_effect_view_vap
                setLoop(loopCount)
                setMute(true)
                // Maps the ImageView scale type to the VAP player's own type; if there is no
                // match, it uses FIT_CENTER.
                val type = ScaleType.getScaleTypeBy(this@EdgeFlashEffectView.scaleType) ?: ScaleType.FIT_CENTER
                setScaleType(type)
                addView(this)
                (layoutParams as LayoutParams).apply {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER
                    layoutParams = this
                }
            }
        }

    /**
     * Turns loadEffect's callbacks into a suspend result; the isActive checks skip resuming a
     * coroutine that has already been cancelled.
     */
    private suspend fun downloadVap(url: String): Result<String> {
        return suspendCancellableCoroutine { cancellableCoroutine ->
            loadEffect(url, {
                if (cancellableCoroutine.isActive) {
                    cancellableCoroutine.resume(Result.Success(it))
                }
            }, {
                if (cancellableCoroutine.isActive) {
                    cancellableCoroutine.resume(Result.Failure(it))
                }
            })
        }
    }

    private fun setVapView(vapUrl: String, autoPlay: Boolean?) {
        // Each call starts a separate coroutine on the main dispatcher, and the checks below
        // decide whether its result is still wanted.
        CoroutineScope(Dispatcher.main).launch {
            val downloadRlt = withContext(Dispatcher.io) {
                downloadVap(vapUrl)
            }
            if (downloadRlt is Result.Success) {
                val isVapVideo = withContext(Dispatcher.io) {
                    hasVapBox(downloadRlt.value)
                }
                // Example: setEffectUrl("a.mp4") and then setEffectUrl("b.svga") before the
                // download ends; effectUrl is now "b.svga", so the result for a.mp4 is dropped.
                if (vapUrl != effectUrl) {
                    AppLogger.logWarnText("EdgeFlashEffectView", "setVapView return, vapUrl($vapUrl) != effectUrl($effectUrl)")
                    return@launch
                }
                if (!isAttachedAndVisible()) {
                    return@launch
                }
                // An mp4 that hasVapBox rejects is downloaded but never shown.
                if (isVapVideo) {
                    // A null autoPlay counts as true; only an explicit false skips playback.
                    if (autoPlay != false) {
                        val player = vapView
                        player.setVisible()
                        player.startPlay(File(downloadRlt.value))
                    }
                }
            }
        }
    }

    private fun isAttachedAndVisible() = isAttachedToWindow && visibility == View.VISIBLE

    internal fun getCachePath(url: String): String {
        // The name is the MD5 of the URL plus the text after the last dot of its last path
        // segment, e.g. ".../a.svga" becomes "<md5>.svga". A last segment with no dot is the
        // whole suffix.
        return "${saveDir}${JsonUtils.md5(url)}.${url.substringAfterLast("/").substringAfterLast(".")}"
    }

    /**
     * Releasing first stops the players; removing every child then means the next getters build
     * fresh views.
     */
    internal fun resetViews() {
        releaseEffect()
        removeAllViews()
    }

    /**
     * The SVGA child is only stopped and hidden. The VAP child has its id cleared and is removed,
     * so the next vapView read creates a new player. The image child is made visible again.
     */
    fun releaseEffect() {
        findViewById<WenextSvgaView>(R.id.id_edge_flash_effect_view_svga)?.apply {
            stopAnimation(true)
            setGone()
        }
        findViewById<AnimView>(R.id.id_edge_flash_effect_view_vap)?.apply {
            stopPlay()
            id = -1
            this@EdgeFlashEffectView.removeView(this)
        }
        findViewById<View>(R.id.id_edge_flash_effect_view_image)?.apply {
            setVisible()
        }
    }

    private fun setSvgaView(url: String, autoPlay: Boolean?) {
        getSvgaView(autoPlay ?: true).apply {
            setVisible()
            setUrl(url)
        }
    }

    /**
     * Detaching released the players, so reattaching replays the stored URL and settings to
     * restore the effect.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reapplyEffectUrl()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseEffect()
    }

    private fun reapplyEffectUrl() {
        setEffectUrl(effectUrl, loopCount, autoPlay, scaleType)
    }

    /**
     * On a cache hit, success runs at once on the calling thread. Otherwise a download task, keyed
     * by the URL's MD5, writes to the same cache path.
     */
    private fun loadEffect(url: String, success: ((String) -> Unit)?, failure: ((ServerError) -> Unit)?) {
        val cachePath = getCachePath(url)
        if (FileUtils.isFileExists(cachePath)) {
            success?.invoke(cachePath)
            return
        }
        val task = Task(JsonUtils.md5(url), url, cachePath)
        task.listeners.add(object : TaskListener {

            override fun onStart(task: Task) {
                super.onStart(task)
            }

            // Passes the same cachePath as a cache hit does, so callers handle both cases alike.
            override fun onComplete(task: Task) {
                super.onComplete(task)
                success?.invoke(cachePath)
            }

            // Reports failure before logging; the failure callback becomes the Failure result in
            // downloadVap.
            override fun onError(task: Task, error: ServerError) {
                super.onError(task, error)
                failure?.invoke(error)
                AppLogger.logErrorText("EdgeFlashEffectView", "addDownloadTask, task:$task, error:$error")
            }

            override fun onProgress(task: Task, progress: Int?, loaded: Long, total: Long) {
                super.onProgress(task, progress, loaded, total)
            }
        })
        App.instance.downloadService.addTask(task)
    }

    /**
     * Stores every setting before resetViews, so the getters and reapplyEffectUrl see the new
     * values.
     */
    fun setEffectUrl(url: String?, loopCount: Int, autoPlay: Boolean = true, scaleType: ImageView.ScaleType, autoLoad: Boolean = true) {
        this.effectUrl = url
        this.loopCount = loopCount
        this.autoPlay = autoPlay
        this.scaleType = scaleType
        this.autoLoad = autoLoad
        resetViews()
        // A null or empty URL just leaves the view cleared. Matching uses endsWith, so "x.mp4?v=1"
        // ends in neither webp, svga nor mp4 and goes to the image branch.
        if (!url.isNullOrEmpty()) {
            when {
                url.endsWith("webp") -> {
                    setImageView(url)
                }
                url.endsWith("svga") -> {
                    setSvgaView(url, autoPlay)
                }
                url.endsWith("mp4") -> {
                    setVapView(url, autoPlay)
                }
                else -> {
                    setImageView(url)
                }
            }
        }
    }

    companion object
}
