/*
 * Places a small mute icon on the bottom-end corner of the seat avatar. Only the mute flag passed
 * to setSpeakingState decides whether the icon is shown or the view is detached.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * 麦位禁麦装饰
 */
class MuteDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatImageView>(
    R.id.id_mic_seat_mute_decor,
    dynamicLayers
), SpeakingStateCallback {
    /**
     * The icon is a square 35% of baseSize on each side. For example, a baseSize of 100 px gives a
     * 35 px icon pinned to the avatar's end and bottom edges.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            (baseSize * 0.35f).toInt(), (baseSize * 0.35f).toInt()
        ).apply {
            endToEnd = R.id.id_mic_seat_avatar_decor
            bottomToBottom = R.id.id_mic_seat_avatar_decor
        }
    }

    override fun createView(context: Context): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.room_micseat_seat_mute_ic)
            // The view starts hidden, so nothing appears until setSpeakingState reports mute.
            visibility = View.GONE
        }
    }

    /**
     * Only mute shows the icon, whether the user speaks or not. Otherwise the view is detached
     * instead of hidden.
     */
    override fun setSpeakingState(isSpeaking: Boolean, isMute: Boolean) {
        // isSpeaking is ignored here; only the mute flag picks the branch.
        if (isMute) {
            show()
            withView {
                // The image is set again on every mute report, not only in createView.
                it.setImageResource(R.drawable.room_micseat_seat_mute_ic)
            }
        } else {
            detach()
        }
    }
}
