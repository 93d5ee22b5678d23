package com.opensource.svgaplayer

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.opensource.svgaplayer.checker.SVGACheckDialog
import com.opensource.svgaplayer.control.S5s5SS_2
import com.opensource.svgaplayer.control.S5sSss5Ss5_2
import com.opensource.svgaplayer.control.SVGAManager
import com.opensource.svgaplayer.control.Ss5ssSS_2
import com.opensource.svgaplayer.control.s55_2
import com.opensource.svgaplayer.control.s5SS55s55_2
import com.opensource.svgaplayer.control.ss5ss5s
import com.opensource.svgaplayer.control.sssssS5_2
import java.io.File
import logging.LogBridge
import svgacheck.DecorView
import util.ActivityFinder
import util.LoadCallback
import util.UrlChecker

open class WenextSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr), com.opensource.svgaplayer.control.SSSsS_2 {

    companion object {
        private const val TAG = "WenextSvgaView"
    }

    /**
     * 当前的控制能力模块
     */
    private var controller: ss5ss5s? = null

    private var controllerByPost: Boolean = true

    open fun doAttach() {
        LogBridge.log(
            TAG,
            "SvgaView(${this.hashCode()}), doAttach, width:${this.width}, height:${this.height}"
        )
        controller?.sSSSSSs()
    }

    open fun doDetach() {
        LogBridge.log(TAG, "SvgaView(${this.hashCode()}), doDetach")
        controller?.S55ss5ssS()
    }

    var volume = 1f
        set(value) {
            // Clamps to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0; the new drawable picks it up
            // again in setSvgaDrawable.
            field = value.coerceIn(0f, 1f)
            (drawable as? SSSsS_2)?.SSSsS()?.SSs5SSS55S(field)
        }

    init {
        if (!isInEditMode) {
            initController(context)
        }
    }

    fun setAsset(asset: String?, callback: LoadCallback<Ss55sSsSs_2>? = null, logger: s5SS55s55_2? = null) {
        loadRequest(s55_2.sss55SSsS5(asset), callback, logger)
    }

    fun setUri(uri: Uri?, callback: LoadCallback<Ss55sSsSs_2>? = null, logger: s5SS55s55_2? = null) {
        loadRequest(s55_2.s5SS55s55(uri), callback, logger)
    }

    fun setUrl(url: String?, callback: LoadCallback<Ss55sSsSs_2>? = null, logger: s5SS55s55_2? = null) {
        postController(
            S5sSss5Ss5_2()
                .S55s55s5(url)
                .SS5s(width)
                .Ss55sSsSs(logger)
                .sSSSSSs(callback)
                .S55ss5ssS(controller?.Ss55sSsSs())
                .sss55SSsS5(this.hashCode())
        )
    }

    fun setFile(file: File?, callback: LoadCallback<Ss55sSsSs_2>? = null, logger: s5SS55s55_2? = null) {
        loadRequest(s55_2.S5sSss5Ss5(file), callback, logger)
    }

    fun setRequest(builder: S5sSss5Ss5_2) {
        postController(
            builder
                .SS5s(width)
                .sss55SSsS5(this.hashCode())
        )
    }

    fun setControllerByPost(controllerByPost: Boolean) {
        this.controllerByPost = controllerByPost
    }

    private fun setController(controller: S5s5SS_2?) {
        // This does nothing until a controller exists.
        this.controller?.S55s(controller)
    }

    // Hands the controller over on the next frame unless posting is switched off
    fun postController(controller: S5s5SS_2?) {
        if (controllerByPost) {
            // The controller is handed over on a later main-thread message, so it is not applied
            // yet when this returns.
            post {
                setController(controller)
            }
        } else {
            setController(controller)
        }
    }

    fun loadRequest(
        svgaRequest: sssssS5_2?,
        callback: LoadCallback<Ss55sSsSs_2>?,
        logger: s5SS55s55_2?
    ) {
        postController(
            S5sSss5Ss5_2()
                .SssssSsSss(svgaRequest)
                .SS5s(width)
                .Ss55sSsSs(logger)
                .sSSSSSs(callback)
                .S55ss5ssS(controller?.Ss55sSsSs())
                .sss55SSsS5(this.hashCode())
        )
    }

    fun updateOverlay(entity: SVGAVideoEntity?) {
        if (!SVGAManager.SSSss().sSSSSSs()) return
        // The old marker is cleared first, so a null entity or a passed check leaves no overlay.
        overlay.clear()
        entity?.sSSSSSS()?.also {
            // check passed, no warning overlay needed
            if (it.isPassed()) {
                return
            }
            // semi-transparent red overlay marks a failed check
            DecorView().apply {
                // Alpha 0x7f is about half opacity, so the content stays visible under the red.
                setColor(Color.parseColor("#7fff0000"))
                // Bounds take the current size; a view not yet laid out gets an empty overlay.
                setBounds(0, 0, width, height)
            }.also { decorView ->
                overlay.add(decorView)
            }
        }
    }

    fun clearController() {
        setController(null)
    }

    fun setQuickRecycled(v: Boolean) {
        controller?.sss55SSsS5(v, visibility == VISIBLE)
    }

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
     * Temporary detach mirrors the window attach and detach, without the edit-mode check.
     */
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        attachPlayer()
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        detachPlayer()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be an ancestor, so this view must be VISIBLE and the changed view must
        // also be VISIBLE.
        controller?.SS5s(visibility == VISIBLE && this.visibility == VISIBLE)
    }

    /**
     * The controller is created first because setQuickRecycled goes through it; the attribute
     * falls back to SVGAManager.SS5S() when absent.
     */
    override fun sssssS5(typedArray: TypedArray, context: Context) {
        initController(context)

        setQuickRecycled(
            typedArray.getBoolean(
                R.styleable.SVGAImageView_quick_recycle,
                SVGAManager.SS5S()
            )
        )

        super.sssssS5(typedArray, context)
    }

    override fun setSvgaDrawable(drawable: SSSsS_2?) {
        LogBridge.log(
            TAG,
            "SvgaView(${this.hashCode()}) set final drawable ,isNull = ${drawable == null}"
        )
        // A null drawable also removes the check overlay.
        if (drawable == null) {
            S5Ssss55()
            updateOverlay(null)
        }
        // Volume is applied before the drawable is shown, so playback starts at the stored level.
        drawable?.SSSsS()?.SSs5SSS55S(volume)
        super.setImageDrawable(drawable)
        if (drawable != null && ss5ss5s()) {
            s5SSsSSSS5()
            updateOverlay(drawable.SSSsS())
        }
    }

    // Network addresses load as URL, everything else as asset
    override fun s5sS55SSS(source: String) {
        // Any source that is not a network URI is treated as an asset name, including file-like
        // paths.
        if (UrlChecker.isNetworkUri(Uri.parse(source))) setUrl(source) else setAsset(source)
    }

    open fun detachPlayer() {
        doDetach()
    }

    open fun attachPlayer() {
        doAttach()
    }

    fun showCheckDialog() {
        if (!(SVGAManager.SSSss().sSSSSSs()) || !(SVGAManager.SSSss().Ss55sSsSs())) return
        // The dialog only opens for an SVGA drawable inside an activity that has a
        // supportFragmentManager.
        val drawable = drawable as? SSSsS_2 ?: return
        val activity = ActivityFinder.findActivity(this)
            ?: return
        val dialog = SVGACheckDialog()
        dialog.setResult(drawable.SSSsS().sSSSSSS())
        dialog.show(
            activity.supportFragmentManager,
            "SVGACheckDialog"
        )
    }

    private fun initController(context: Context) {
        if (attached) return
        attached = true
        controller = Ss5ssSS_2.sss55SSsS5(context, this)

        // Long press opens the check dialog when checking is enabled
        if (
            SVGAManager.SSSss().sSSSSSs() &&
            SVGAManager.SSSss().Ss55sSsSs()
        ) {
            // Returning true consumes the long press.
            setOnLongClickListener { showCheckDialog();true }
        }
    }

    private var attached = false
}
