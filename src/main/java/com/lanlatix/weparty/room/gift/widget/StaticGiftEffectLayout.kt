/*
 * Flies a gift's icon from the provider's source centre to each receiver's seat. addEffect adds
 * one image view per target that the provider returns and animates it there over FLY_MILLIS. At
 * the end it removes the view and calls onGiftArrived with that seat's index.
 */
package com.lanlatix.weparty.room.gift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lanlatix.frame.image.view.NetworkImageView

/**
 * The layer where a combo gift without an animation shows: its icon grows at the source's centre,
 * then flies to each receiver's seat and is gone, telling the provider of each arrival.
 */
class StaticGiftEffectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun addEffect(effect: StaticGiftEffect) {
        val size = effect.size
        val provider = effect.targetProvider
        // Translations count from this layer's top-left corner, but the provider and the seat
        // views give screen coordinates. Every point is therefore shifted by this layer's own
        // screen position.
        val origin = IntArray(2).also { getLocationOnScreen(it) }
        val source = provider.getSourceCenter()
        // One icon is made for each seat pair. An empty set adds nothing and reports no arrival.
        provider.getTargetViews(effect.toUidSet).forEach { (index, target) ->
            val icon = NetworkImageView(context).apply { setImageUrl(effect.giftInfo.iconUrl) }
            addView(icon, LayoutParams(size, size))
            // Taking off half the icon size centres the icon on the point. For example, a source
            // centre of (540, 300), an origin of (0, 80) and a size of 100 give (490, 170).
            icon.translationX = (source[0] - origin[0] - size / 2).toFloat()
            icon.translationY = (source[1] - origin[1] - size / 2).toFloat()
            // The seat centre is read once, at start. If the seat moves during the 800 ms flight,
            // the icon still lands on the old spot.
            val end = centerOf(target)
            icon.animate()
                .translationX((end[0] - origin[0] - size / 2).toFloat())
                .translationY((end[1] - origin[1] - size / 2).toFloat())
                .setDuration(FLY_MILLIS)
                .withEndAction {
                    removeView(icon)
                    // The icon is already gone when the provider hears of the arrival.
                    provider.onGiftArrived(index, effect.giftInfo)
                }
                .start()
        }
    }

    private fun centerOf(view: View): IntArray {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        return intArrayOf(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    private companion object {
        const val FLY_MILLIS = 800L
    }
}
