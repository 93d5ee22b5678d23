/*
 * An SVGA image view that sends every load and lifecycle event through a per-view controller
 * attachment. Each load entry point builds an SvgaController from a request, scales it by the
 * current width and keys it by the view's hash code. postController then hands the controller to
 * the attachment, either at once or from a posted runnable. Window attach and detach, temporary
 * detach and visibility changes go to the same attachment. When a drawable arrives through
 * setSvgaDrawable, it gets the stored volume, may start playing, and may get a red overlay if its
 * check failed.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.opensource.svgaplayer.checker.SVGACheckDialog
import com.opensource.svgaplayer.control.SvgaController
import com.opensource.svgaplayer.control.SvgaRequestBuilder
import com.opensource.svgaplayer.control.SVGAManager
import com.opensource.svgaplayer.control.SvgaControllerFactory
import com.opensource.svgaplayer.control.RequestFactory
import com.opensource.svgaplayer.control.SvgaLogger
import com.opensource.svgaplayer.control.SvgaAttachment
import com.opensource.svgaplayer.control.SvgaRequest
import java.io.File
import logging.LogBridge
import android.graphics.drawable.ColorDrawable as DecorView
import com.lanlatix.weparty.R
import util.ActivityFinder
import com.facebook.common.internal.Supplier as LoadCallback
import com.facebook.common.util.UriUtil as UrlChecker

open class WenextSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr), com.opensource.svgaplayer.control.SvgaDrawable {

    companion object {
        private const val TAG = "WenextSvgaView"
    }

    /**
     * 当前的控制能力模块
     */
    private var controller: SvgaAttachment? = null

    /**
     * When true, postController runs setController inside a runnable posted to this view's queue.
     * When false, it calls setController synchronously on the calling thread.
     */
    private var controllerByPost: Boolean = true

    /**
     * Logs the current size and forwards to the attachment. This does nothing while no attachment
     * exists, as in edit mode.
     */
    open fun doAttach() {
        LogBridge.log(
            TAG,
            "SvgaView(${this.hashCode()}), doAttach, width:${this.width}, height:${this.height}"
        )
        controller?.onAttach()
    }

    open fun doDetach() {
        LogBridge.log(TAG, "SvgaView(${this.hashCode()}), doDetach")
        controller?.onDetach()
    }

    /**
     * Clamped to 0..1, so 1.5 becomes 1f and -0.2 becomes 0f. The value is pushed to the current
     * video item now, and setSvgaDrawable applies it again to later drawables.
     */
    var volume = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            (drawable as? SVGADrawable)?.videoItem?.setVolume(field)
        }

    /**
     * Skipped in the layout editor. initController also runs from loadAttrs, and its attached flag
     * makes any second call do nothing.
     */
    init {
        if (!isInEditMode) {
            initController(context)
        }
    }

    fun setAsset(asset: String?, callback: LoadCallback<SVGADynamicEntity>? = null, logger: SvgaLogger? = null) {
        loadRequest(RequestFactory.fromString(asset), callback, logger)
    }

    fun setUri(uri: Uri?, callback: LoadCallback<SVGADynamicEntity>? = null, logger: SvgaLogger? = null) {
        loadRequest(RequestFactory.fromUri(uri), callback, logger)
    }

    /**
     * width is read at call time, so a call made before layout passes 0 as the scale.
     */
    fun setUrl(url: String?, callback: LoadCallback<SVGADynamicEntity>? = null, logger: SvgaLogger? = null) {
        postController(
            SvgaRequestBuilder()
                .setUriString(url)
                .setScale(width)
                .setLogger(logger)
                .setDynamicEntitySupplier(callback)
                .setController(controller?.getController())
                .build(this.hashCode())
        )
    }

    fun setFile(file: File?, callback: LoadCallback<SVGADynamicEntity>? = null, logger: SvgaLogger? = null) {
        loadRequest(RequestFactory.fromFile(file), callback, logger)
    }

    /**
     * Keeps everything the caller already set on the builder and adds only the scale and the
     * hash-code key.
     */
    fun setRequest(builder: SvgaRequestBuilder) {
        postController(
            builder
                .setScale(width)
                .build(this.hashCode())
        )
    }

    fun setControllerByPost(controllerByPost: Boolean) {
        this.controllerByPost = controllerByPost
    }

    /**
     * The call is dropped when no attachment exists.
     */
    private fun setController(controller: SvgaController?) {
        this.controller?.setController(controller)
    }

    // Hands the controller over on the next frame unless posting is switched off
    fun postController(controller: SvgaController?) {
        if (controllerByPost) {
            post {
                setController(controller)
            }
        } else {
            setController(controller)
        }
    }

    /**
     * Shared path for the asset, URI and file loaders. It passes the attachment's current
     * controller into the builder together with the new request.
     */
    fun loadRequest(
        svgaRequest: SvgaRequest?,
        callback: LoadCallback<SVGADynamicEntity>?,
        logger: SvgaLogger?
    ) {
        postController(
            SvgaRequestBuilder()
                .setRequest(svgaRequest)
                .setScale(width)
                .setLogger(logger)
                .setDynamicEntitySupplier(callback)
                .setController(controller?.getController())
                .build(this.hashCode())
        )
    }

    /**
     * Returns without clearing when the checker is off. Otherwise it always clears the overlay,
     * then adds the red layer only for a non-null entity whose checkResult is present and not
     * passed.
     */
    fun updateOverlay(entity: SVGAVideoEntity?) {
        if (!SVGAManager.getConfig().enableSvgaChecker) return
        overlay.clear()
        entity?.checkResult?.also {
            // check passed, no warning overlay needed
            if (it.isPassed()) {
                return
            }
            // semi-transparent red overlay marks a failed check
            DecorView().apply {
                setColor(Color.parseColor("#7fff0000"))
                // Bounds use the size at the time of the call.
                setBounds(0, 0, width, height)
            }.also { decorView ->
                overlay.add(decorView)
            }
        }
    }

    /**
     * Runs synchronously even when posting is on. A controller already posted is still handed over
     * when its runnable runs.
     */
    fun clearController() {
        setController(null)
    }

    /**
     * Passes this view's own VISIBLE state along with the flag.
     */
    fun setQuickRecycled(v: Boolean) {
        controller?.setQuickRecycled(v, visibility == VISIBLE)
    }

    /**
     * Edit mode has no controller, so attach handling is skipped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        attachPlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        detachPlayer()
    }

    /**
     * Temporary detach and reattach map to the same hooks as a window detach and attach. Unlike
     * those, they have no edit-mode check.
     */
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        attachPlayer()
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        detachPlayer()
    }

    /**
     * Reports visible only when both the changed view and this view are VISIBLE. For example, a
     * VISIBLE parent with this view GONE gives false.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        controller?.onVisibilityChanged(visibility == VISIBLE && this.visibility == VISIBLE)
    }

    /**
     * The controller is created first because setQuickRecycled goes through it; the attribute
     * falls back to SVGAManager.isQuickRecycled() when absent.
     */
    override fun loadAttrs(typedArray: TypedArray, context: Context) {
        // Creates the attachment first because setQuickRecycled is ignored while controller is
        // null.
        initController(context)

        setQuickRecycled(
            typedArray.getBoolean(
                R.styleable.SVGAImageView_quick_recycle,
                SVGAManager.isQuickRecycled()
            )
        )

        super.loadAttrs(typedArray, context)
    }

    /**
     * A null drawable stops playback and clears the overlay. A non-null drawable gets the volume
     * before it is set. Playback starts and the overlay updates only when autoplay is on.
     */
    override fun setSvgaDrawable(drawable: SVGADrawable?) {
        LogBridge.log(
            TAG,
            "SvgaView(${this.hashCode()}) set final drawable ,isNull = ${drawable == null}"
        )
        if (drawable == null) {
            stopAnimation()
            updateOverlay(null)
        }
        drawable?.videoItem?.setVolume(volume)
        super.setImageDrawable(drawable)
        if (drawable != null && isAutoPlay()) {
            startAnimation()
            updateOverlay(drawable.videoItem)
        }
    }

    // Network addresses load as URL, everything else as asset
    override fun parserSource(source: String) {
        if (UrlChecker.isNetworkUri(Uri.parse(source))) setUrl(source) else setAsset(source)
    }

    /**
     * Open hook over doDetach, so subclasses can change what detaching does.
     */
    open fun detachPlayer() {
        doDetach()
    }

    open fun attachPlayer() {
        doAttach()
    }

    /**
     * Returns silently if either config flag is off, the drawable is not an SVGADrawable, or no
     * activity is found for this view. The dialog is shown through the activity's
     * supportFragmentManager.
     */
    fun showCheckDialog() {
        if (!(SVGAManager.getConfig().enableSvgaChecker) || !(SVGAManager.getConfig().enableShowSvgaCheckResult)) return
        val drawable = drawable as? SVGADrawable ?: return
        val activity = ActivityFinder.findActivity(this)
            ?: return
        val dialog = SVGACheckDialog()
        dialog.setResult(drawable.videoItem.checkResult)
        dialog.show(
            activity.supportFragmentManager,
            "SVGACheckDialog"
        )
    }

    /**
     * The attached flag allows only one attachment to be created, whether the call comes from init
     * or loadAttrs.
     */
    private fun initController(context: Context) {
        if (attached) return
        attached = true
        controller = SvgaControllerFactory.create(context, this)

        // Long press opens the check dialog when checking is enabled
        if (
            SVGAManager.getConfig().enableSvgaChecker &&
            SVGAManager.getConfig().enableShowSvgaCheckResult
        ) {
            setOnLongClickListener { showCheckDialog();true }
        }
    }

    /**
     * Set once by initController and never reset.
     */
    private var attached = false
}
