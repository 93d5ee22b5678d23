/*
 * Hosts one animation player at a time inside a frame layout and routes an effect source, given as
 * an asset name, a URL or a file path, to an SVGA, VAP or TC player. Each entry point stores the
 * source, path kind, type, config and listener. It then picks the player from the explicit type,
 * or else from the source name and whether TCEffectManager reports a license. For the video
 * players, asset and URL sources are first turned into local file paths on a coroutine, by copying
 * from assets or downloading, and a new load cancels the previous one. Creating one player stops
 * and detaches the other two, and the stored fields let reattachment or resumeAll replay the same
 * source, while player callbacks are adapted to EffectPlayListener.
 */
package com.lanlatix.weparty.effect

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.utils.isMp4
import app.ui.utils.isSvga
import app.ui.utils.isTcmp4
import app.ui.utils.setGone
import app.ui.utils.setVisible
import platform.ApiResult as Result
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.manager.getDownloadManager
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.tceffect.TCEffectManager
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.weparty.storage.file.FilePath
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SvgaLogger
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.tencent.tcmediax.tceffectplayer.api.TCEffectAnimView
import com.tencent.tcmediax.tceffectplayer.api.TCEffectAnimView.IAnimPlayListener
import com.tencent.tcmediax.tceffectplayer.api.TCEffectConfig
import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayerConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext
import com.lanlatix.weparty.R

/**
 * Acts as its own CoroutineScope, so load jobs launched by the setters run on the main handler's
 * dispatcher unless they switch context.
 */
open class WeAnimView : FrameLayout, CoroutineScope {

    companion object

    /**
     * At most one of these three players is attached at a time, because ensureViewCreated removes
     * the other two but keeps their references. A non-null reference can therefore point at a view
     * with no parent.
     */
    private var svgaView: WenextSvgaView? = null
    private var vapAnimView: AnimView? = null
    private var tcAnimView: TCEffectAnimView? = null

    // 当前数据源
    private var currentSource: String? = null
    /**
     * Together with currentSource, these fields are what onAttachedToWindow and resumeAll replay,
     * and reset clears them all. animType keeps the type as passed, so it stays null when the type
     * was auto-detected.
     */
    private var pathType: PathType? = null
    private var animType: EffectAnimType? = null
    private var extraConfig: EffectConfig? = null
    private var playListener: EffectPlayListener? = null

    // 协程作用域
    private val mainHandler: Handler = Dispatcher.getMainHandler()
    /**
     * Coroutines launched here start on the main handler, so download callbacks and player calls
     * touch views on the UI thread. Blocking work moves to Dispatchers.IO through withContext.
     */
    override val coroutineContext: CoroutineContext = Job() + mainHandler.asCoroutineDispatcher()

    // 加载任务，用于取消
    private var loadJob: Job? = null
    /**
     * Starts from the XML autoPlay attribute, which defaults to true, and is overwritten whenever
     * a config supplies autoPlay. The overwritten value stays for later calls that pass no config.
     */
    private var autoPlay: Boolean = true
    /**
     * Captured from the first nonzero-measured size and never reset, so every ratio scales the
     * original size rather than the previous result.
     */
    private var baseHeight = 0
    private var baseWidth = 0

    enum class AnimViewType {
        SVGA,
        VAP,
        TC
    }

    constructor(context: Context) : this(context, null)
    /**
     * Attributes are read only when a non-null AttributeSet is passed; the one-argument
     * constructor keeps autoPlay at true.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let { readAttributes(it) }
    }

    /**
     * Open so subclasses can read more attributes from the same TypedArray. The array is recycled
     * right after this returns, so it must not be kept.
     */
    open fun applyTypedAttributes(typedArray: TypedArray, context: Context) {
        autoPlay = typedArray.getBoolean(R.styleable.WeAnimView_autoPlay, true)
    }

    private fun readAttributes(attrs: AttributeSet) {
        // In the layout editor no attributes are read, and autoPlay keeps its default.
        if (isInEditMode) {
            return
        }
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WeAnimView,
            0,
            0
        )
        applyTypedAttributes(typedArray, context)
        typedArray.recycle()
    }

    /**
     * Wraps the lambdas in a listener only when at least one is given. With none, a null listener
     * means SVGA gets no play callback, and the VAP and TC adapters forward nothing.
     */
    fun setAsset(
        url: String,
        type: EffectAnimType? = null,
        config: EffectConfig? = null,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        val listener = if (onStart != null || onEnd != null || onError != null) {
            WeAnimSetAssetListener(onStart = onStart, onEnd = onEnd, onError = onError)
        } else {
            null
        }
        setAsset(url, type, config, listener)
    }

    /**
     * For SVGA the asset loads directly. For video types the asset is first copied into the effect
     * directory on IO, and the copy is then played on the main dispatcher.
     */
    fun setAsset(
        assetName: String,
        type: EffectAnimType? = null,
        config: EffectConfig? = null,
        listener: EffectPlayListener? = null
    ) {
        currentSource = assetName
        pathType = PathType.ASSERT
        animType = type
        extraConfig = config
        playListener = listener

        // 自动检测或者根据传入类型来决定使用哪个 view
        val detectedType = type ?: detectAnimType(assetName)
        when {
            // An undetectable source stops every player and hides the view, instead of leaving an
            // old effect showing.
            detectedType == null -> {
                reset()
                setGone()
            }

            detectedType == EffectAnimType.SVGA -> {
                playSvga(
                    source = assetName,
                    pathType = PathType.ASSERT,
                    config = config,
                    listener = listener
                )
            }

            (detectedType == EffectAnimType.MP4 && !TCEffectManager.isLicensed()) -> {
                // MP4 goes to VAP only without a TC license. With a license, an explicit MP4 falls
                // through to the TC branch below.
                cancelLoadJob()
                // The previous job is cancelled first, so only the newest asset reaches playVap.
                loadJob = launch {
                    // 拷贝资源到本地目录
                    val localFilePath = withContext(Dispatchers.IO) { copyAssetToFile(assetName) }
                    withContext(Dispatcher.getMainDispatcher()) {
                        playVap(
                            localFilePath,
                            config,
                            listener
                        )
                    }
                }
            }

            // Reached by TC, or by MP4 when TCEffectManager is licensed.
            detectedType == EffectAnimType.MP4 || detectedType == EffectAnimType.TC -> {
                cancelLoadJob()
                loadJob = launch {
                    // 拷贝资源到本地目录
                    val localFilePath = withContext(Dispatchers.IO) { copyAssetToFile(assetName) }
                    withContext(Dispatcher.getMainDispatcher()) {
                        playTc(
                            localFilePath,
                            config,
                            listener
                        )
                    }
                }
            }

            else -> {
                reset()
                setGone()
            }
        }
    }

    fun setUrl(
        url: String,
        type: EffectAnimType? = null,
        config: EffectConfig? = null,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // Same wrapping rule as the asset overload: no lambdas means a null listener.
        val listener = if (onStart != null || onEnd != null || onError != null) {
            WeAnimFunctionListener(onStart = onStart, onEnd = onEnd, onError = onError)
        } else {
            null
        }
        setUrl(url, type, config, listener)
    }

    /**
     * SVGA takes the URL directly. Both video paths download into the effect directory first, and
     * hide the view when no path comes back.
     */
    fun setUrl(
        url: String,
        type: EffectAnimType? = null,
        config: EffectConfig? = null,
        listener: EffectPlayListener? = null
    ) {
        currentSource = url
        pathType = PathType.URL
        animType = type
        extraConfig = config
        playListener = listener

        // 自动检测或者根据传入类型来决定使用哪个 view
        val detectedType = type ?: detectAnimType(url)
        when {
            detectedType == null -> {
                reset()
                setGone()
            }

            detectedType == EffectAnimType.SVGA -> {
                playSvga(
                    source = url,
                    pathType = PathType.URL,
                    config = config,
                    listener = listener
                )
            }

            (detectedType == EffectAnimType.MP4) && !TCEffectManager.isLicensed() -> {
                // downloadEffect calls back on the main dispatcher with null on failure or an
                // empty path. That case only hides the view; listener.onError is not called.
                downloadEffect(url) {
                    if (!it.isNullOrEmpty()) {
                        playVap(it, config, listener)
                    } else {
                        setGone()
                    }
                }

            }

            detectedType == EffectAnimType.MP4 || detectedType == EffectAnimType.TC -> {
                downloadEffect(url) {
                    if (!it.isNullOrEmpty()) {
                        playTc(it, config, listener)
                    } else {
                        setGone()
                    }
                }

            }

            else -> {
                reset()
                setGone()
            }
        }
    }

    fun setFile(
        filePath: String,
        type: EffectAnimType? = null,
        config: EffectConfig? = null,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // Same wrapping rule: no lambdas means a null listener.
        val listener =  if (onStart != null || onEnd != null || onError != null) {
            WeAnimSetFileListener(onStart = onStart, onEnd = onEnd, onError = onError)
        } else {
            null
        }
        setFile(filePath, type, config, listener)
    }

    /**
     * File sources are handed straight to the chosen player with no copy or download, so this path
     * runs synchronously without a coroutine.
     */
    fun setFile(
        filePath: String,
        type: EffectAnimType? = null,
        config: EffectConfig? = null,
        listener: EffectPlayListener? = null
    ) {
        currentSource = filePath
        pathType = PathType.FILE
        animType = type
        extraConfig = config
        playListener = listener

        // 自动检测或者根据传入类型来决定使用哪个 view
        val detectedType = type ?: detectAnimType(filePath)
        when {
            detectedType == null -> {
                reset()
                setGone()
            }

            detectedType == EffectAnimType.SVGA -> {
                playSvga(
                    source = filePath,
                    pathType = PathType.FILE,
                    config = config,
                    listener = listener
                )
            }

            (detectedType == EffectAnimType.MP4 && !TCEffectManager.isLicensed()) -> {
                playVap(
                    filePath,
                    config,
                    listener
                )
            }

            detectedType == EffectAnimType.MP4 || detectedType == EffectAnimType.TC -> {
                playTc(
                    filePath,
                    config,
                    listener
                )
            }

            else -> {
                reset()
                setGone()
            }
        }
    }

    /** Plays the effect at [url] as [type]. */
    fun displayEffect(url: String, type: EffectAnimType?, config: EffectConfig?) = setUrl(url, type, config, null as EffectPlayListener?)

    /** Plays the downloaded [file] as [type], telling its start and end. */
    fun setFile(file: java.io.File, type: EffectAnimType?, config: EffectConfig?, onEffectStart: (() -> Unit)?, onEffectEnd: (() -> Unit)?) =
        setFile(file.path, type, config, onStart = onEffectStart, onEnd = onEffectEnd)

    /**
     * Only the SVGA player receives the matrix; VAP and TC views are not touched.
     */
    fun setImageMatrix(matrix: Matrix) {
        svgaView?.imageMatrix = matrix
    }

    /**
     * Before layout the width or height is 0. In that case the resize waits for a global layout
     * that reports a size, then removes its listener so it runs once.
     */
    fun setRatio(ratio: Float) {
        if (this.width == 0 || this.height == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val currentWidth = this@WeAnimView.width
                    val currentHeight = this@WeAnimView.height
                    if (currentWidth == 0 && currentHeight == 0) return
                    this@WeAnimView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    applyRatioSize(currentWidth, currentHeight, ratio)
                }
            })
        } else {
            applyRatioSize(this.width, this.height, ratio)
        }
    }

    /**
     * Example: first measured at 300x200, ratio 1.5 gives 450x300. A later ratio of 1 restores
     * 300x200 because the base is kept. Results are truncated by toInt.
     */
    private fun applyRatioSize(initWidth: Int, initHeight: Int, ratio: Float) {
        if (baseWidth == 0) baseWidth = initWidth
        if (baseHeight == 0) baseHeight = initHeight
        val layoutParams = this.layoutParams
        layoutParams.width = (baseWidth * ratio).toInt()
        layoutParams.height = (baseHeight * ratio).toInt()
        this.layoutParams = layoutParams
    }

    private fun playSvga(
        source: String,
        pathType: PathType,
        config: EffectConfig? = null,
        listener: EffectPlayListener? = null
    ) {
        // Must come first, so svgaView is attached and the video players are stopped and removed
        // before configuration.
        ensureViewCreated(AnimViewType.SVGA)
        setVisible()
        autoPlay = config?.autoPlay ?: autoPlay
        svgaView?.apply {
            this@WeAnimView.setRatio(config?.ratio ?: 1f)
            // 非负的循环次数加一后交给 SVGA
            var loopCount = config?.loopCount ?: 0
            // Example: loopCount 0 gives loops 1, 2 gives 3, and -1 stays -1.
            if (loopCount >= 0) {
                loopCount += 1
            }
            loops = loopCount
            // 设置清除与填充模式
            config?.svgaExtraConfig?.let { svgaConfig ->
                clearsAfterDetached = svgaConfig.clearsAfterDetached
                fillMode = svgaConfig.fillMode
            }
            setAutoPlay(this@WeAnimView.autoPlay)
            config?.scaleType?.let { scaleType = it }
        }

        // The dynamic entity supplier goes to the load call as its second argument. loadListener
        // turns SVGA load errors into listener.onError.
        val svgaCallback = config?.svgaExtraConfig?.dynamicEntitySupplier
        val loadListener = if (listener != null) {
            WeAnimSvgaCallback(listener)
        } else {
            null
        }
        // Mute maps to volume 0; otherwise volume is 1.
        svgaView?.volume = if (config?.mute == true) 0F else 1F
        // Always called, so a null listener clears any callback left from a previous play.
        svgaView?.setCallback(
            if (listener != null) {
                WeAnimSvgaPlayListener(listener)
            } else {
                null
            }
        )
        // 使用默认方式加载资源
        when (pathType) {
            // The load method follows the pathType argument, not the stored field.
            PathType.ASSERT -> svgaView?.setAsset(source, svgaCallback, loadListener)
            PathType.FILE -> svgaView?.setFile(File(source), svgaCallback, loadListener)
            PathType.URL -> svgaView?.setUrl(source, svgaCallback, loadListener)
        }
    }

    private fun playVap(
        source: String,
        config: EffectConfig? = null,
        listener: EffectPlayListener? = null
    ) {
        ensureViewCreated(AnimViewType.VAP)
        setVisible()
        setRatio(config?.ratio ?: 1f)
        var loopCount = config?.loopCount ?: 0
        // 当用户设定 -1 时，无限循环
        // 当用户设定 0 时，播放一次
        loopCount = when {
            // Example: -1 becomes Int.MAX_VALUE, 0 becomes 1, and 3 stays 3. Unlike SVGA, no extra
            // loop is added to positive counts.
            loopCount < 0 -> Int.MAX_VALUE
            loopCount == 0 -> 1
            else -> loopCount
        }
        vapAnimView?.apply {
            // Set even when listener is null; the adapter then forwards nothing.
            setAnimListener(WeAnimVapListenerAdapter(listener))
            // 自定义的资源需要通过 IFetchResource 实现
            config?.vapExtraConfig?.vapFetchResource?.let { setFetchResource(it) }
            // 转换 scaleType
            ScaleType.getScaleTypeBy(config?.scaleType ?: ImageView.ScaleType.FIT_CENTER)?.let { setScaleType(it) }
            setLoop(loopCount)
            setMute(config?.mute ?: false)
        }
        autoPlay = config?.autoPlay ?: autoPlay
        // When autoPlay is false, nothing starts here. The VAP view stays configured and visible
        // but does not play.
        if (autoPlay) {
            vapAnimView?.startPlay(File(source))
        }
    }

    private fun playTc(
        source: String,
        config: EffectConfig? = null,
        listener: EffectPlayListener? = null
    ) {
        ensureViewCreated(AnimViewType.TC)
        setVisible()
        setRatio(config?.ratio ?: 1f)
        // The listener is replaced on every play, so callbacks go only to the latest caller.
        tcAnimView?.setPlayListener(WeAnimTcPlayListener(listener))
        config?.tcExtraConfig?.tcFetchResource?.let { tcAnimView?.setFetchResource(it) }
        var loopCount = config?.loopCount ?: 0
        // 当用户设定 -1 时，无限循环
        // 当用户设定 0 时，播放一次
        loopCount = when {
            // Example: -1 stays -1, 0 becomes 1, and 3 stays 3.
            loopCount < 0 -> -1
            loopCount == 0 -> 1
            else -> loopCount
        }
        // Scale types with no TC counterpart are passed as null from toTcScaleType.
        tcAnimView?.setScaleType(toTcScaleType(config?.scaleType ?: ImageView.ScaleType.FIT_CENTER))
        tcAnimView?.setLoopCount(loopCount)
        tcAnimView?.setMute(config?.mute ?: false)
        // TC playback always starts. When autoPlay is false it is paused afterwards from a
        // runnable posted to the view.
        tcAnimView?.startPlay(source)
        // 自动播放
        autoPlay = config?.autoPlay ?: autoPlay
        // 暂停播放
        if (!autoPlay) {
            tcAnimView?.post {
                tcAnimView?.pause()
            }
        }
    }

    /**
     * A player is built when its reference is null or its view has no parent, which is the state
     * releaseView leaves. So switching players always gets a fresh view; for example, SVGA then
     * VAP then SVGA creates two SVGA views.
     */
    private fun ensureViewCreated(type: AnimViewType) {
        when (type) {
            AnimViewType.SVGA -> {
                if (svgaView == null || svgaView?.parent == null) {
                    svgaView = WenextSvgaView(context)
                    addView(svgaView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    svgaView?.setVisible()
                }
                releaseView(AnimViewType.TC)
                releaseView(AnimViewType.VAP)
            }

            AnimViewType.VAP -> {
                if (vapAnimView == null || vapAnimView?.parent == null) {
                    vapAnimView = AnimView(context)
                    addView(vapAnimView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    vapAnimView?.setVisible()
                }
                releaseView(AnimViewType.SVGA)
                releaseView(AnimViewType.TC)
            }

            AnimViewType.TC -> {
                if (tcAnimView == null || tcAnimView?.parent == null) {
                    tcAnimView = TCEffectAnimView(context)
                    // The license key from TCEffectManager is passed through the config's extend
                    // map under the key shown. The config is set before the view is added.
                    val configMap = hashMapOf(
                        "PARAM_OPTIONAL_STRING_EXTRA_LICENSE_KEY" to TCEffectManager.getLicenseKey()
                    )
                    tcAnimView?.setConfig(
                        TCEffectConfig.Builder()
                            .setExtendMapParams(configMap)
                            .build()
                    )
                    addView(tcAnimView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    tcAnimView?.setVisible()
                }
                releaseView(AnimViewType.SVGA)
                releaseView(AnimViewType.VAP)
            }
        }
    }

    /**
     * Stops and then removes the view but keeps the field. ensureViewCreated then sees no parent
     * and recreates it, and resumeAll and onAttachedToWindow use the same parent check to find the
     * active player.
     */
    private fun releaseView(type: AnimViewType) {
        when (type) {
            AnimViewType.SVGA -> {
                svgaView?.let {
                    it.stopAnimation(true)
                    removeView(it)
                }
            }

            AnimViewType.VAP -> {
                vapAnimView?.let {
                    it.stopPlay()
                    removeView(it)
                }
            }

            AnimViewType.TC -> {
                tcAnimView?.let {
                    it.stopPlay(true)
                    removeView(it)
                }
            }
        }
    }

    /**
     * Clearing the stored source stops onAttachedToWindow and resumeAll from replaying. The
     * players stay attached but stopped, and the SVGA drawable is cleared so no last frame
     * remains.
     */
    fun reset() {
        currentSource = null
        pathType = null
        animType = null
        extraConfig = null
        playListener = null

        svgaView?.let {
            it.stopAnimation(true)
            it.setImageDrawable(null)
        }
        // Also cancels a pending copy or download, so it cannot start playback after reset.
        cancelLoadJob()
        tcAnimView?.stopPlay(true)
        vapAnimView?.stopPlay()
    }

    /**
     * 暂停所有动画
     */
    fun pauseAll() {
        // VAP has no pause here: it is stopped, and resumeAll restarts it from the stored source.
        svgaView?.pauseAnimation()
        tcAnimView?.pause()
        vapAnimView?.stopPlay()
    }

    /**
     * 恢复所有动画
     */
    fun resumeAll() {
        // 恢复播放 SVGA
        svgaView?.startAnimation()
        // 恢复播放 TC
        tcAnimView?.resume()
        // 恢复 Vap，采用重新播放方式
        if (vapAnimView?.parent != null && vapAnimView?.visibility == View.VISIBLE) {
            // The replay forces the MP4 type, which goes back to VAP without a TC license and to
            // TC with one. A URL source goes through downloadEffect again.
            if (currentSource != null && pathType != null) {
                when (pathType) {
                    PathType.ASSERT -> setAsset(currentSource!!, EffectAnimType.MP4, extraConfig, playListener)
                    PathType.FILE -> setFile(currentSource!!, EffectAnimType.MP4, extraConfig, playListener)
                    PathType.URL -> setUrl(currentSource!!, EffectAnimType.MP4, extraConfig, playListener)
                    else -> {}
                }
            }
        }
    }

    /**
     * 重新附加到窗口时，重新播放当前资源
     */
    override fun onAttachedToWindow() {
        // Only a visible, attached TC or VAP player triggers a replay; SVGA is left alone. The
        // stored animType is reused, so a null type is detected again from the source.
        super.onAttachedToWindow()
        if ((tcAnimView?.parent != null && tcAnimView?.visibility == View.VISIBLE) ||
            (vapAnimView?.parent != null && vapAnimView?.visibility == View.VISIBLE)) {
            if (currentSource != null && pathType != null) {
                when (pathType) {
                    PathType.ASSERT -> setAsset(currentSource!!, animType, extraConfig, playListener)
                    PathType.FILE -> setFile(currentSource!!, animType, extraConfig, playListener)
                    PathType.URL -> setUrl(currentSource!!, animType, extraConfig, playListener)
                    else -> {}
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending copy or download so it cannot start a player while detached. Running
        // players are not stopped here.
        cancelLoadJob()
    }

    /**
     * Downloads into FilePath.getEffectDir() with high priority. A Result.Success value is taken
     * as the saved path, and any other result becomes null.
     */
    private fun downloadEffect(url: String, onResult: (String?) -> Unit) {
        cancelLoadJob()
        loadJob = launch {
            val result = getDownloadManager().downloadResource(
                FilePath.getEffectDir(),
                url,
                TaskPriority.HIGH
            )
            val effectSavePath = if (result is Result.Success) {
                result.value
            } else {
                null
            }
            // The switch keeps onResult on the UI thread, where the play methods touch views.
            withContext(Dispatcher.getMainDispatcher()) {
                if (effectSavePath.isNullOrEmpty()) {
                    onResult(null)
                } else {
                    onResult(effectSavePath)
                }
            }
        }
    }

    /**
     * 从 assets 拷贝文件到本地目录，已存在时直接返回路径
     */
    private fun copyAssetToFile(assetName: String): String {
        // The copy lives in the effect directory under the asset's name. An existing file is
        // returned as it is, without comparing contents.
        val file = File(FilePath.getEffectDir(), assetName)
        if (!file.exists()) {
            AppUtil.getAppContext().assets.open(assetName).use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
        return file.absolutePath
    }

    /**
     * isSvga is checked first. MP4 gives MP4 (VAP) only without a license and TC with one, tcmp4
     * always gives TC, and anything else gives null, which hides the view. Example: with a
     * license, "x.mp4" is detected as TC.
     */
    private fun detectAnimType(url: String): EffectAnimType? {
        return when {
            (url.isSvga()) -> EffectAnimType.SVGA
            (url.isMp4() && !TCEffectManager.isLicensed()) -> EffectAnimType.MP4
            ((url.isMp4() && TCEffectManager.isLicensed()) || url.isTcmp4()) -> EffectAnimType.TC
            else -> null
        }
    }

    /**
     * Only FIT_XY, CENTER_CROP and FIT_CENTER have TC counterparts. Every ImageView.ScaleType is
     * listed, so the when needs no else branch.
     */
    private fun toTcScaleType(scaleType: ImageView.ScaleType): TCEffectPlayerConstant.ScaleType? {
        return when (scaleType) {
            ImageView.ScaleType.FIT_XY -> TCEffectPlayerConstant.ScaleType.FIT_XY
            ImageView.ScaleType.CENTER_CROP -> TCEffectPlayerConstant.ScaleType.CENTER_CROP
            ImageView.ScaleType.FIT_CENTER -> TCEffectPlayerConstant.ScaleType.FIT_CENTER
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_INSIDE -> {
                null
            }
        }
    }

    private fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Used by the lambda setAsset overload. Each callback that was not given makes its event a
     * no-op.
     */
    class WeAnimSetAssetListener(
        private val onStart: (() -> Unit)? = null,
        private val onEnd: (() -> Unit)? = null,
        private val onError: ((String) -> Unit)? = null
    ) : EffectPlayListener {
        override fun onPlayEnd() {
            onEnd?.invoke()
        }

        override fun onPlayStart() {
            onStart?.invoke()
        }

        override fun onError(errorCode: String) {
            onError?.invoke(errorCode)
        }
    }

    /**
     * Used by the lambda setFile overload, with the same forwarding as the asset listener.
     */
    class WeAnimSetFileListener(
        private val onStart: (() -> Unit)? = null,
        private val onEnd: (() -> Unit)? = null,
        private val onError: ((String) -> Unit)? = null
    ) : EffectPlayListener {
        override fun onPlayEnd() {
            onEnd?.invoke()
        }

        override fun onPlayStart() {
            onStart?.invoke()
        }

        override fun onError(errorCode: String) {
            onError?.invoke(errorCode)
        }
    }

    /**
     * Used by the lambda setUrl overload, with the same forwarding as the other two lambda
     * listeners.
     */
    class WeAnimFunctionListener(
        private val onStart: (() -> Unit)? = null,
        private val onEnd: (() -> Unit)? = null,
        private val onError: ((String) -> Unit)? = null
    ) : EffectPlayListener {
        override fun onPlayEnd() {
            onEnd?.invoke()
        }

        override fun onPlayStart() {
            onStart?.invoke()
        }

        override fun onError(errorCode: String) {
            onError?.invoke(errorCode)
        }
    }

    /**
     * 定义播放回调接口（默认实现采用 default 方式避免强制实现所有方法）
     */
    interface EffectPlayListener {
        /**
         * The empty default bodies let implementers override only the events they need.
         */
        fun onPlayStart() {}
        fun onPlayEnd() {}
        fun onError(errorCode: String) {}
    }

    class WeAnimSvgaPlayListener(
        private val listener: EffectPlayListener
    ) : SVGACallback {
        /**
         * Runs the SVGACallback default first, then reports the start to the listener.
         */
        override fun onStart() {
            super.onStart()
            listener.onPlayStart()
        }

        // 播放结束
        override fun onFinished() {
            super.onFinished()
            listener.onPlayEnd()
        }
    }

    /**
     * SVGA load failures reach this code through the logger, so logError serves as the error hook.
     * A null message becomes an empty error code.
     */
    class WeAnimSvgaCallback(
        private val listener: EffectPlayListener
    ) : SvgaLogger {
        // 加载失败
        override fun logError(message: String?, throwable: Throwable?) {
            super.logError(message, throwable)
            listener.onError(message.orEmpty())
        }
    }

    class WeAnimTcPlayListener(
        private val listener: EffectPlayListener? = null
    ) : IAnimPlayListener {
        override fun onPlayStart() {
            // The TC player's callbacks are posted to the main thread before they reach the
            // listener, so listener code runs on the UI thread.
            runOnMainThread {
                listener?.onPlayStart()
            }
        }

        override fun onPlayEnd() {
            runOnMainThread {
                listener?.onPlayEnd()
            }
        }

        override fun onPlayError(error: Int) {
            runOnMainThread {
                // The integer code is passed as its decimal string; for example, -1 becomes "-1".
                listener?.onError(error.toString())
            }
        }

        /**
         * Other TC events are ignored.
         */
        override fun onPlayEvent(event: Int, params: Bundle?) {
        }
    }

    class WeAnimVapListenerAdapter(
        private val listener: EffectPlayListener? = null
    ) : IAnimListener {
        override fun onVideoStart() {
            // VAP callbacks are also moved to the main thread before reaching the listener.
            runOnMainThread {
                listener?.onPlayStart()
            }
        }

        /**
         * Per-frame render and destroy notifications are not forwarded.
         */
        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        }

        override fun onVideoComplete() {
            runOnMainThread {
                listener?.onPlayEnd()
            }
        }

        override fun onVideoDestroy() {
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            runOnMainThread {
                // Example: errorType 2 with errorMsg null is reported as "errorType:2,
                // errorMsg:null".
                listener?.onError("errorType:${errorType}, errorMsg:${errorMsg}")
            }
        }
    }
}
