package wave.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Floats [views] up and down around [baseY] by [amplitude] pixels, one sine cycle every
 * [duration] ms, until stopped; stopping puts them back at [baseY].
 */
class WaveAnimator(
    private val views: List<View>,
    private val amplitude: Float,
    private val duration: Long,
    private val baseY: Float
) {
    private var animator: ValueAnimator? = null

    fun start() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = this@WaveAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val y = baseY + amplitude * sin(anim.animatedValue as Float)
                views.forEach { it.translationY = y }
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        views.forEach { it.translationY = baseY }
    }
}
