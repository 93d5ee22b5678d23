// Stand-in for the SVGA player's view (com.opensource.svgaplayer, a renderer that no registry
// serves): draws no frames, but keeps the loop, fill and auto-play settings, plays a set drawable
// for its loops (a loop count of zero or less plays until stopped) and reports SVGACallback's
// callbacks on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import com.lanlatix.weparty.R

enum class FillMode { Backward, Forward, Clear }

interface SVGACallback {
    fun onStart() {}
    fun onPause() {}
    fun onFinished() {}
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double) {}
}

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    var loops = 0
    var clearsAfterStop = true
    var clearsAfterDetached = false
    var fillMode = FillMode.Forward
    var isAnimating = false
        private set
    private var autoPlay = true
    private var callback: SVGACallback? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView, 0, 0)
            loadAttrs(typedArray, context)
            typedArray.recycle()
        }
    }

    /** Reads the view's attributes. */
    open fun loadAttrs(typedArray: TypedArray, context: Context) {}

    open fun parserSource(source: String) {}

    /** Shows a loaded drawable; subclasses start it when auto-play is on. */
    open fun setSvgaDrawable(drawable: SVGADrawable?) {
        setImageDrawable(drawable)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun isAutoPlay(): Boolean = autoPlay

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun startAnimation() {
        if (drawable !is SVGADrawable) return
        isAnimating = true
        callback?.onStart()
        if (loops > 0) {
            post {
                if (isAnimating) {
                    stopAnimation(clearsAfterStop)
                    callback?.onFinished()
                }
            }
        }
    }

    fun pauseAnimation() {
        if (!isAnimating) return
        isAnimating = false
        callback?.onPause()
    }

    fun stopAnimation() = stopAnimation(clearsAfterStop)

    fun stopAnimation(clear: Boolean) {
        isAnimating = false
        if (clear) setImageDrawable(null)
    }

    fun clear() {
        stopAnimation(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }
}
