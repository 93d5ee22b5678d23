/*
 * Sizes the wedding seat's avatar frame as a baseSize square whose four edges are tied to the
 * avatar decor slot. The frame therefore tracks that slot wherever the parent places it.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarFrameDecorView

class WeddingAvatarFrameDecorView(dynamicLayers: DecorDynamicLayers) : AvatarFrameDecorView(dynamicLayers) {
    // 四边都约束到头像装饰位，使其居中对齐
    override fun createLayoutParams(): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(baseSize, baseSize).apply {
        startToStart = R.id.id_mic_seat_avatar_decor
        endToEnd = R.id.id_mic_seat_avatar_decor
        topToTop = R.id.id_mic_seat_avatar_decor
        bottomToBottom = R.id.id_mic_seat_avatar_decor
    }
}
