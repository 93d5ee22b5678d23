package waveanimation

import android.view.View
import wave.animation.WaveAnimator

/** A [WaveAnimator] that floats these views by [amplitude] pixels around [baseY], one cycle each [duration] ms. */
fun List<View>.create(amplitude: Float, duration: Long, baseY: Float): WaveAnimator =
    WaveAnimator(this, amplitude, duration, baseY)
