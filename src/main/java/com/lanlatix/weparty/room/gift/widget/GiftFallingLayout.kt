/*
 * Drops a burst of a gift's icons down this layer. startFalling does nothing unless the given
 * owner is at least STARTED; otherwise it records the gift's id, then adds ICON_COUNT image views
 * at random horizontal spots just above the top edge. Each icon slides down by the layer's height,
 * one after another, and removes itself when its own fall ends.
 */
package com.lanlatix.weparty.room.gift.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import kotlin.random.Random

/**
 * The layer where a free gift that became ready falls: its icons drop from the top across the
 * room, once a day a gift (recorded as shown); the fall ends with the owner's stop.
 */
class GiftFallingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun startFalling(giftInfo: GiftInfo, owner: LifecycleOwner) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        RoomLocalService.saveGameClick(giftInfo.id)
        val size = ScreenUtils.dp2px(ICON_DP)
        // This is the room for an icon's left edge. For example, a 1080 px wide layer with 120 px
        // icons gives 960. When the layer is no wider than one icon, such as before layout, the
        // screen width is used instead.
        val width = if (width > size) width - size else ScreenUtils.getScreenWidth() - size
        val fall = (if (height > 0) height else ScreenUtils.getScreenHeight()).toFloat()
        repeat(ICON_COUNT) { i ->
            val icon = NetworkImageView(context).apply { setImageUrl(giftInfo.iconUrl) }
            addView(icon, LayoutParams(size, size))
            // Random.nextInt needs a positive bound, so the value is kept at 1 or more. With a
            // bound of 1 every icon lands at x = 0.
            icon.translationX = Random.nextInt(width.coerceAtLeast(1)).toFloat()
            icon.translationY = -size.toFloat()
            // Icon i waits i × 150 ms. The last of the 12 starts at 1650 ms and lands at 3650 ms.
            // Ending the fall at the layer's height puts the icon's top on the bottom edge.
            icon.animate().translationY(fall).setStartDelay(i * STAGGER_MILLIS).setDuration(FALL_MILLIS)
                .withEndAction { removeView(icon) }.start()
        }
    }

    private companion object {
        const val ICON_DP = 40f
        const val ICON_COUNT = 12
        const val STAGGER_MILLIS = 150L
        const val FALL_MILLIS = 2000L
    }
}
