/*
 * Holds the icon only through a weak reference, so this animator does not keep the view alive;
 * once the view is gone, start does nothing.
 */
package com.lanlatix.weparty.gift.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import java.lang.ref.WeakReference

/** Makes a picked gift's icon breathe between [minScale] and [maxScale] until [stop]. */
class GiftIconAnimator(
    view: WeakReference<View>,
    private val minScale: Float = 0.85f,
    private val maxScale: Float = 1.15f
) : WeakViewHolder(view) {

    private var animator: ValueAnimator? = null

    fun start() {
        // Stopping first means a second start never leaves two animators scaling the same view.
        stop()
        val target = getView() ?: return
        animator = ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.SCALE_X, minScale, maxScale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, minScale, maxScale)
        ).apply {
            // Each swing takes 600 ms and the direction reverses, so 0.85 to 1.15 and back takes
            // 1.2 s.
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        getView()?.apply {
            // Cancelling leaves the icon mid-swing, so its scale is set back to normal here.
            scaleX = 1f
            scaleY = 1f
        }
    }
}
