package com.lanlatix.weparty.commonui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Flies [collectCount] views (made by its [ViewCreator]) one after another, [offsetDuration] apart,
 * along a curve from one point to another, each in [duration]; at most [maxAnimCount] views fly at
 * once, and a view that landed flies again for the next ones. Its [AnimListener] hears each
 * flight's start, progress and end, and each reuse of a view.
 */
class CollectPathAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Makes one flying view. */
    interface ViewCreator {
        fun createView(context: Context): View
    }

    interface AnimListener {
        fun onAnimStart(i: Int)
        fun onAnimEnd(i: Int)
        fun onAnimProgress(view: View, id: Int, percent: Float)
        fun onAnimRepeat()
    }

    var collectCount = 10
    var maxAnimCount = 6
    var duration = 500L
    var offsetDuration = 80L

    private var creator: ViewCreator? = null
    private var viewSize = 0
    private val from = PointF()
    private val to = PointF()
    private var listener: AnimListener? = null
    private val animators = mutableListOf<Animator>()

    fun setCollectViewCreator(creator: ViewCreator, size: Int) {
        this.creator = creator
        viewSize = size
    }

    fun setPath(from: PointF, to: PointF) {
        this.from.set(from)
        this.to.set(to)
    }

    fun setAnimListener(listener: AnimListener?) {
        this.listener = listener
    }

    fun start() {
        val creator = creator ?: return
        cancel()
        val views = List(minOf(collectCount, maxAnimCount)) {
            creator.createView(context).also { view ->
                view.visibility = INVISIBLE
                addView(view, LayoutParams(viewSize, viewSize))
            }
        }
        // The curve bends away from the straight line, so the flights fan out.
        val control = PointF((from.x + to.x) / 2 - (to.y - from.y) / 4, (from.y + to.y) / 2 + (to.x - from.x) / 4)
        val delays = LongArray(collectCount)
        repeat(collectCount) { i ->
            val view = views[i % views.size]
            // A reused view waits until its earlier flight has landed.
            delays[i] = if (i >= views.size) maxOf(i * offsetDuration, delays[i - views.size] + duration) else i * offsetDuration
            animators += ValueAnimator.ofFloat(0f, 1f).apply {
                duration = this@CollectPathAnimView.duration
                startDelay = delays[i]
                addUpdateListener {
                    val t = it.animatedValue as Float
                    val u = 1 - t
                    view.x = u * u * from.x + 2 * u * t * control.x + t * t * to.x - viewSize / 2f
                    view.y = u * u * from.y + 2 * u * t * control.y + t * t * to.y - viewSize / 2f
                    listener?.onAnimProgress(view, i, t)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        if (i >= views.size) listener?.onAnimRepeat()
                        view.visibility = VISIBLE
                        listener?.onAnimStart(i)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = INVISIBLE
                        listener?.onAnimEnd(i)
                    }
                })
                start()
            }
        }
    }

    /** Stops the flights and takes their views away. */
    fun cancel() {
        animators.forEach { it.removeAllListeners(); it.cancel() }
        animators.clear()
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }
}
