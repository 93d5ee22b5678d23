package com.lanlatix.weparty.couple.effect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lanlatix.frame.image.view.NetworkImageView

/**
 * The couple page's layer for gifts with no animation: a gift's icon shows at the sender's view's
 * centre, flies to the receiver's and is gone.
 */
class StaticGiftEffectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun showEffect(effect: StaticGiftEffect) {
        val size = effect.size
        val origin = IntArray(2).also { getLocationOnScreen(it) }
        val start = centerOf(effect.fromView)
        val end = centerOf(effect.toView)
        val icon = NetworkImageView(context).apply { setImageUrl(effect.iconUrl) }
        addView(icon, LayoutParams(size, size))
        icon.translationX = (start[0] - origin[0] - size / 2).toFloat()
        icon.translationY = (start[1] - origin[1] - size / 2).toFloat()
        icon.animate()
            .translationX((end[0] - origin[0] - size / 2).toFloat())
            .translationY((end[1] - origin[1] - size / 2).toFloat())
            .setDuration(FLY_MILLIS)
            .withEndAction { removeView(icon) }
            .start()
    }

    /** Drops the icons still on their way. */
    fun clearEffects() {
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        removeAllViews()
    }

    private fun centerOf(view: View): IntArray {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        return intArrayOf(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    private companion object {
        const val FLY_MILLIS = 800L
    }
}
