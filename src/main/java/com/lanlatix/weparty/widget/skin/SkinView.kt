/*
 * Shows a skin inside a FrameLayout as a static image, an SVGA animation or a VAP MP4 animation,
 * with each child view created on demand and found again by its fixed id. setSkinResource and
 * setSkinStyle pick the normal or selected URL pair from the stored SkinResource and pass it to
 * applySkinUrl. applySkinUrl chooses the child view from the text of the animation URL. The static
 * image is loaded under each animation so it can be shown again if the animation fails. Attaching
 * to a window reapplies the stored resource, and detaching stops playback and drops the VAP view.
 */
package com.lanlatix.weparty.widget.skin

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.effect.video.hasVapBox
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.skin.SkinModule
import com.facebook.drawee.drawable.ScalingUtils
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SvgaLogger
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import skin.SkinResource
import entity.LogExtra
import app.ui.utils.setGone
import app.ui.utils.setVisible
import java.io.File

/**
 * 皮肤展示容器.
 *
 * 根据 [SkinResource] 展示普通图, SVGA 或 MP4 (VAP) 动效, 动效无法播放时回退到普通图.
 */
open class SkinView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var defaultDrawable: Drawable? = null
    /**
     * Remembers the last id given to setDefaultResource, so repeating the same non-zero id skips
     * reloading the drawable and redrawing.
     */
    private var defaultResourceId: Int? = null
    private var skinResource: SkinResource? = null
    private var skinListener: OnSkinChangedListener? = null
    private var staticImgScaleType: ScalingUtils.ScaleType = ScalingUtils.ScaleType.FIT_CENTER
    private var dynamicImgScaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * Used whenever setSkinResource gets no explicit style, and handed to setDefaultImage so
     * subclasses can vary the fallback.
     */
    private var skinStyle: SkinResourceStatus = SkinResourceStatus.NORMAL
    /**
     * Holds the pending VAP file check so the next applySkinUrl can cancel it before it shows or
     * hides views for an old URL.
     */
    private var vapCheckJob: Job? = null

    init {
        initAttributes(context, attributeSet)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        // In the layout editor the attributes are not read and no child view is created, so the
        // field defaults stay.
        if (isInEditMode) {
            return
        }
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.SkinView, 0, 0).apply {
            defaultDrawable = getDrawable(R.styleable.SkinView_defaultImage)
            // Attribute value 0 means NORMAL; any other value means SELECTED.
            skinStyle = if (getInt(R.styleable.SkinView_skinStyle, 0) == 0) SkinResourceStatus.NORMAL else SkinResourceStatus.SELECTED
            val staticScaleIndex = getInt(R.styleable.SkinView_skinStaticImgScaleType, -1)
            if (staticScaleIndex >= 0) {
                // The attribute value is a position in imageScaleTypes, so 8 selects CENTER_CROP;
                // an absent attribute reads as -1 and keeps FIT_CENTER.
                staticImgScaleType = imageScaleTypes[staticScaleIndex]
            }
            val dynamicScaleIndex = getInt(R.styleable.SkinView_skinDynamicImgScaleType, -1)
            if (dynamicScaleIndex >= 0) {
                // The attribute value is a position in scaleTypes, so 6 selects CENTER_CROP for
                // the SVGA and VAP views.
                dynamicImgScaleType = scaleTypes[dynamicScaleIndex]
            }
        }
        // Runs after both scale types are read, because this call builds the image view through
        // getImageView, which reads staticImgScaleType. With no resource yet it shows the default
        // drawable.
        setDefaultDrawable(defaultDrawable)
    }

    fun setDefaultDrawable(drawable: Drawable?) {
        defaultDrawable = drawable
        setSkinResource(skinResource)
    }

    fun setDefaultResource(@DrawableRes id: Int) {
        // An id of 0 always reloads; only a repeated non-zero id returns early.
        if (id != 0 && defaultResourceId == id) {
            return
        }
        defaultResourceId = id
        defaultDrawable = ResourceUtils.getDrawable(id)
        setSkinResource(skinResource)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the views that were stopped or removed on detach. If setUrl was used instead,
        // skinResource is null and nothing is restored.
        reapplySkin()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseViews()
    }

    /**
     * Stops the SVGA view but keeps it as a hidden child. The VAP view is taken out of the layout
     * entirely, so the next getVapView builds a new one. The static image is made visible as the
     * resting state.
     */
    fun releaseViews() {
        val svga = findViewById<WenextSvgaView>(R.id.skin_view_svga)
        if (svga != null) {
            svga.stopAnimation()
            svga.setGone()
        }
        val vap = findViewById<AnimView>(R.id.skin_view_vap)
        if (vap != null) {
            vap.stopPlay()
            vap.id = View.NO_ID
            removeView(vap)
        }
        val imageView = findViewById<View>(R.id.skin_view_image)
        imageView?.let {
            it.setVisible()
        }
    }

    fun setSkinListener(listener: OnSkinChangedListener) {
        skinListener = listener
    }

    /**
     * 根据皮肤资源数据切换普通图, SVGA 或 MP4 动效展示.
     */
    fun setSkinResource(skinRes: SkinResource?, skinStyle: SkinResourceStatus? = null) {
        this.skinResource = skinRes
        // A null style keeps the current stored style, so a resource change alone does not switch
        // between normal and selected.
        setSkinStyle(skinStyle ?: this.skinStyle)
    }

    /**
     * 切换皮肤样式 (普通/选中) 并刷新展示.
     */
    open fun setSkinStyle(skinStyle: SkinResourceStatus) {
        this.skinStyle = skinStyle
        when(skinStyle) {
            // With no resource both URLs are null, which leads applySkinUrl to the static path and
            // then to the default image.
            SkinResourceStatus.NORMAL -> applySkinUrl(skinResource?.normalImageUrl, skinResource?.normalAnimationUrl)
            SkinResourceStatus.SELECTED -> applySkinUrl(skinResource?.selectedImageUrl, skinResource?.selectedAnimationUrl)
        }
    }

    /**
     * 没有普通图地址时展示默认图片.
     */
    open fun setDefaultImage(image: NetworkImageView, skinStyle: SkinResourceStatus) {
        // Open hook for subclasses. The base version ignores skinStyle and shows defaultDrawable.
        image.setVisible()
        image.setImageDrawable(defaultDrawable)
    }

    /**
     * 视图是否仍挂载在窗口上, 异步回调中据此决定是否继续更新视图.
     */
    fun isAttached() = isAttachedToWindow

    fun reapplySkin() {
        skinResource?.let { setSkinResource(it) }
    }

    /**
     * 展示皮肤数据对应的资源, 并在数据变化时刷新.
     */
    fun observeSkin(owner: LifecycleOwner, skinData: SkinResourceViewModel) {
        // Shows the current resource for skinData's type right away, before the observer delivers
        // its first value.
        setSkinResource(SkinModule.getSkinResource(skinData.resourceType))
        skinData.entity.observe(owner) {
            setSkinResource(it.resource)
        }
    }

    fun setUrl(url: String?) {
        // Clearing skinResource means a later setSkinStyle or reattach has no resource to read, so
        // the URL set here is not restored.
        skinResource = null
        // The same URL serves as both the static and the animation address, so "a.svga" goes to
        // the SVGA path and also to setImageURI on the hidden image.
        applySkinUrl(url, url)
    }

    /**
     * 根据动效地址的格式选择 MP4, SVGA 或普通图展示.
     */
    fun applySkinUrl(noAnimationUrl: String?, animationUrl: String?) {
        // A VAP file check still running belongs to the skin being replaced, so it is cancelled
        // before it can change the views.
        vapCheckJob?.cancel()
        // Matching is by substring anywhere in the URL, and "mp4" is tested first, so a URL
        // containing both "mp4" and "svga" plays as VAP.
        when {
            !animationUrl.isNullOrEmpty() && animationUrl.contains("mp4") -> {
                setVapView(noAnimationUrl, animationUrl, true)
            }
            !animationUrl.isNullOrEmpty() && animationUrl.contains("svga") -> {
                setSvgaView(noAnimationUrl, animationUrl, true)
            }
            else -> {
                setImageView(noAnimationUrl)
            }
        }
    }

    /**
     * 移除动效视图, 只展示普通图.
     */
    private fun setImageView(noAnimationUrl: String?) {
        // Both animation views are removed rather than hidden, so only the image view stays as a
        // child.
        val svga = findViewById<View>(R.id.skin_view_svga)
        svga?.let { removeView(it) }
        val vapView = findViewById<View>(R.id.skin_view_vap)
        vapView?.let { removeView(it) }
        val imageView = getImageView()
        if (!noAnimationUrl.isNullOrEmpty()) {
            imageView.setVisible()
            imageView.setImageURI(noAnimationUrl)
            // The listener gets true when an image URL is shown and false when the default image
            // is used.
            skinListener?.onSkinChanged(true)
        } else {
            setDefaultImage(imageView, skinStyle)
            skinListener?.onSkinChanged(false)
        }
    }

    /**
     * 展示 SVGA 动效, 加载失败时回退到普通图.
     */
    fun setSvgaView(noAnimationUrl: String?, animationUrl: String?, autoPlay: Boolean) {
        // Removes the VAP view and shows the SVGA view over a hidden static image. The image is
        // loaded now so the error callback can reveal it later.
        val vap = findViewById<View>(R.id.skin_view_vap)
        vap?.let { removeView(it) }
        val imageView = getImageView()
        val svgaView = getSvgaView()
        imageView.setGone()
        svgaView.setVisible()
        if (!noAnimationUrl.isNullOrEmpty()) {
            imageView.setImageURI(noAnimationUrl)
        } else {
            imageView.setImageDrawable(defaultDrawable)
        }

        if (animationUrl.isNullOrEmpty()) {
            return
        }

        val path = try {
            Uri.parse(animationUrl).path.orEmpty().ifEmpty {
                throw IllegalStateException("svga file path is null")
            }
        } catch (e: Exception) {
            return
        }

        // Without autoPlay the SVGA view stays visible but no file is given to it.
        if (!autoPlay) {
            return
        }

        svgaView.setFile(File(path), logger = object : SvgaLogger {
            override fun logError(msg: String?, throwable: Throwable?) {
                super.logError(msg, throwable)
                // A failure reported after detach leaves the views alone.
                if (!isAttached()) {
                    return
                }
                imageView.setVisible()
                svgaView.setGone()
            }

            override fun logInfo(msg: String?, entity: LogExtra?) {
                super.logInfo(msg, entity)
                // Runs on every info message from the SVGA loader, so the listener may be told
                // true more than once for one file.
                skinListener?.onSkinChanged(true)
            }
        })
    }

    /**
     * 展示 MP4 (VAP) 动效, 文件不是 VAP 视频时回退到普通图.
     */
    fun setVapView(noAnimationUrl: String?, animationUrl: String?, autoPlay: Boolean) {
        val svga = findViewById<View>(R.id.skin_view_svga)
        svga?.let { removeView(it) }
        val imageView = getImageView()
        val vapVideoView = getVapView()
        // Both the image and the VAP view stay hidden until the file check below decides which one
        // to show.
        imageView.setGone()
        if (!noAnimationUrl.isNullOrEmpty()) {
            imageView.setImageURI(noAnimationUrl)
        } else {
            imageView.setImageDrawable(defaultDrawable)
        }

        vapVideoView.setGone()
        if (animationUrl.isNullOrEmpty()) {
            return
        }

        val path = try {
            Uri.parse(animationUrl).path.orEmpty().ifEmpty {
                throw IllegalStateException("vap file path is null")
            }
        } catch (e: Exception) {
            return
        }

        // Runs on the UI dispatcher so the view changes after the check happen on the main thread.
        // The stored job lets applySkinUrl cancel it.
        vapCheckJob = CoroutineScope(Dispatcher.uiDispatcher()).launch {
            // 文件检查在 IO 线程进行
            val isVapVideo = withContext(Dispatcher.ioDispatcher()) {
                hasVapBox(path)
            }

            // A check that finishes after detach leaves the views alone.
            if (!isAttached()) {
                return@launch
            }

            // hasVapBox decides the path: a VAP file plays muted in a loop; any other file shows
            // the static image instead.
            if (isVapVideo) {
                if (!autoPlay) {
                    return@launch
                }
                imageView.setGone()
                vapVideoView.setVisible()
                vapVideoView.startPlay(File(path))

                skinListener?.onSkinChanged(true)
            } else {
                imageView.setVisible()
                vapVideoView.setGone()
            }
        }
    }

    /**
     * 获取展示 SVGA 动效的视图, 自动创建并置顶覆盖在底部 ImageView 上方.
     */
    fun getSvgaView(): WenextSvgaView {
        // Lookup by id makes repeated calls reuse one SVGA view instead of adding another.
        var svgaView = findViewById<WenextSvgaView>(R.id.skin_view_svga)
        if (svgaView != null) {
            return svgaView
        }
        svgaView = WenextSvgaView(context).apply {
            setScaleType(dynamicImgScaleType)
            id = R.id.skin_view_svga
        }
        // FrameLayout draws later children on top, so adding this after the image view puts the
        // animation above it.
        addView(svgaView)
        (svgaView.layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            svgaView.layoutParams = this
        }
        return svgaView
    }

    fun getVapView(): AnimView {
        var vapVideoView = findViewById<AnimView>(R.id.skin_view_vap)
        if (vapVideoView != null) {
            return vapVideoView
        }
        // The VAP view is muted and loops Int.MAX_VALUE times. Its scale type is mapped from
        // dynamicImgScaleType, with FIT_CENTER used when there is no match.
        vapVideoView = AnimView(context).apply {
            id = R.id.skin_view_vap
            setMute(true)
            setLoop(Int.MAX_VALUE)
            setScaleType(ScaleType.Companion.getScaleTypeBy(dynamicImgScaleType) ?: ScaleType.FIT_CENTER)
        }
        addView(vapVideoView)
        (vapVideoView.layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            vapVideoView.layoutParams = this
        }
        return vapVideoView
    }

    /**
     * 获取展示普通图的视图, 不存在时创建.
     */
    fun getImageView(): NetworkImageView {
        var imageView = findViewById<NetworkImageView>(R.id.skin_view_image)
        if (imageView != null) {
            return imageView
        }
        imageView = NetworkImageView(context).apply {
            id = R.id.skin_view_image
            // Picks the first ImageView scale type whose Fresco conversion equals
            // staticImgScaleType, so CENTER_CROP maps back to CENTER_CROP. FIT_X has no ImageView
            // match and falls back to FIT_CENTER. runCatching treats a failed conversion as no
            // match.
            setScaleType(ImageView.ScaleType.values().firstOrNull { runCatching { ScalingUtils.convertFromImageViewScaleType(it) }.getOrNull() == staticImgScaleType } ?: ImageView.ScaleType.FIT_CENTER)
            // Applies the static scale type to both the loaded image and the placeholder, so the
            // default drawable scales like the network image.
            hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(resources)
                .setActualImageScaleType(staticImgScaleType)
                .setPlaceholderImageScaleType(staticImgScaleType)
                .build()
        }
        addView(imageView)
        (imageView.layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            imageView.layoutParams = this
        }
        return imageView
    }

    companion object {

        /**
         * The order must match the integer values of the skinStaticImgScaleType attribute, because
         * initAttributes indexes this array by them.
         */
        private val imageScaleTypes: Array<ScalingUtils.ScaleType> = arrayOf(
            ScalingUtils.ScaleType.FIT_XY,
            ScalingUtils.ScaleType.FIT_X,
            ScalingUtils.ScaleType.FIT_Y,
            ScalingUtils.ScaleType.FIT_START,
            ScalingUtils.ScaleType.FIT_CENTER,
            ScalingUtils.ScaleType.FIT_END,
            ScalingUtils.ScaleType.CENTER,
            ScalingUtils.ScaleType.CENTER_INSIDE,
            ScalingUtils.ScaleType.CENTER_CROP,
            ScalingUtils.ScaleType.FOCUS_CROP,
            ScalingUtils.ScaleType.FIT_BOTTOM_START,
        )

        /**
         * The order must match the integer values of the skinDynamicImgScaleType attribute,
         * because initAttributes indexes this array by them.
         */
        private val scaleTypes = arrayOf(
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
        )

    }

}
