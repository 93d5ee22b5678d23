package wave.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Moves views up and down together on a sine wave of [amplitude] px around [baseY], one wave
 * every [duration] ms, until stopped.
 */
class WaveAnimator(
    private val views: List<View>,
    private val amplitude: Float,
    private val duration: Long,
    private val baseY: Float,
) {
    private var animator: ValueAnimator? = null

    fun start() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = this@WaveAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { a ->
                val y = baseY + amplitude * sin(a.animatedValue as Float)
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
