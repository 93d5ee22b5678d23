/*
 * Places the wedding seat's avatar at the top center of the parent rather than in the default
 * avatar position.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorView

class WeddingAvatarDecorView(dynamicLayers: DecorDynamicLayers): AvatarDecorView(dynamicLayers) {

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        val size = baseSize
        return ConstraintLayout.LayoutParams(size, size).also {
            val baseId = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToStart = baseId
            it.endToEnd = baseId
            it.topToTop = baseId
            // There is no bottom constraint, so the avatar is pinned to the top. For example, a
            // size of 100 with a rippleRatio of 1 gives a top margin of 25.
            it.topMargin = (size * 0.25f * rippleRatio).toInt()
        }
    }
}
