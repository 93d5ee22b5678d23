/*
 * Plays a scale from fromScale to toScale together with a rotation that swings between minus and
 * plus rotateAngle, both pivoting on the view's centre.
 */
package app.ui.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

fun View.playRotateScale(fromScale: Float, toScale: Float, rotateAngle: Float, duration: Long) {
    val scaleAnimation = ScaleAnimation(
        fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        setDuration(duration)
    }

    val rotateAnimation = RotateAnimation(
        -rotateAngle, rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        repeatMode = ValueAnimator.REVERSE
        // With REVERSE, 6 repeats give 7 passes, so duration 100 swings for 700 ms while the scale
        // runs once.
        repeatCount = 6
        setDuration(duration)
    }

    // False keeps each child animation's own interpolator.
    val animationSet = AnimationSet(false)

    animationSet.addAnimation(scaleAnimation)
    animationSet.addAnimation(rotateAnimation)

    startAnimation(animationSet)
}
