package anim

import android.view.View
import wave.animation.WaveAnimator

/** A wave animator over these views, [amplitude] px high, one wave every [duration] ms. */
fun List<View>.create(amplitude: Float, duration: Long = 4800L, baseY: Float = 0f) =
    WaveAnimator(this, amplitude, duration, baseY)
