/*
 * Draws one fixed image as a square frame centered over the seat avatar, sized from baseSize. It
 * is shown or detached depending on the decor item that arrives through onSeatEvent.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.SeatEventListener
import decor.model.AvatarFrameConfig
import decor.model.DecorItem

/**
 * 游戏头像框
 */
open class GameAvatarFrameDecorView(
    dynamicLayers: DecorDynamicLayers,
    private val imageRes: Int
) : BaseSpeakingDecorView<AppCompatImageView>(
    R.id.id_mic_seat_game_avatar_frame_decor,
    dynamicLayers
), SeatEventListener {

    private val visible = true

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // Each side is 1.12 × baseSize, truncated. With a baseSize of 100 the frame is 112 px, so
        // it overhangs the avatar by about 6 px on every side.
        return ConstraintLayout.LayoutParams(
            (baseSize * 1.12f).toInt(),
            (baseSize * 1.12f).toInt()
        ).apply {
            // Constraining all four edges to the avatar decor centers the larger frame on it.
            startToStart = R.id.id_mic_seat_avatar_decor
            endToEnd = R.id.id_mic_seat_avatar_decor
            topToTop = R.id.id_mic_seat_avatar_decor
            bottomToBottom = R.id.id_mic_seat_avatar_decor
        }
    }

    override fun createView(context: Context): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(imageRes)
        }
    }

    override fun onSeatEvent(event: DecorItem?) {
        // An AvatarFrameConfig item leads to detach(), while any other item, including null, leads
        // to show().
        if (event is AvatarFrameConfig) {
            detach()
        } else {
            show()
        }
    }

    /**
     * This always returns true, because visible is a constant true.
     */
    override fun isSpeaking(): Boolean = visible
}
