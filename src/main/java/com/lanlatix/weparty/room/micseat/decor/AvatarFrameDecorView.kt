/*
 * Draws an avatar frame the same size as baseSize, centred on the seat avatar, and updates it from
 * seat events. onSeatEvent shows the frame and passes the item to AvatarFrameView.updateFrame only
 * when the item is an AvatarFrameConfig. A null item or any other type detaches the view. The
 * class is open, so subclasses can change the view or its layout.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.effect.AvatarFrameView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import decor.model.AvatarFrameConfig
import decor.model.DecorItem

/**
 * 头像框
 */
open class AvatarFrameDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AvatarFrameView>(
    R.id.id_mic_seat_avatar_frame_decor,
    dynamicLayers
), SeatEventListener {

    override fun createView(context: Context): AvatarFrameView {
        return AvatarFrameView(context)
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // Unlike the scaled decorations, the frame matches baseSize exactly and overlays the
        // avatar on all four sides.
        return ConstraintLayout.LayoutParams(baseSize, baseSize).also {
            val avatarId = R.id.id_mic_seat_avatar_decor
            it.startToStart = avatarId
            it.endToEnd = avatarId
            it.topToTop = avatarId
            it.bottomToBottom = avatarId
        }
    }

    override fun onSeatEvent(item: DecorItem?) {
        if (item == null) {
            detach()
            return
        }
        // Items of other decoration types are rejected, so a seat moving to a non-frame item loses
        // its frame.
        if (item !is AvatarFrameConfig) {
            detach()
            return
        }

        // show() runs before withView so the frame is attached when updateFrame is called.
        show()
        withView {
            it.updateFrame(item)
        }
    }
}
