/*
 * Shows a fixed MVP label image across the bottom of the MVP's avatar. updateMvpState toggles it
 * through setVisible alone, not through the detach and show that the halos use.
 */
package com.lanlatix.weparty.room.micseat.decor.pk

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

/** MVP 标签: the MVP label at the bottom of the PK's MVP's avatar. */
class PKMVPLabelDecor(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatImageView>(
    R.id.id_mic_seat_pk_mvp_label_decor,
    dynamicLayers
), PKMvpStateDecor {

    override fun createView(context: Context): AppCompatImageView = AppCompatImageView(context).apply {
        setImageResource(R.drawable.room_pk_mvp_label_ic)
    }

    /**
     * The label is as wide as baseSize and 0.3 of it high, pinned to the avatar's start, end and
     * bottom. With a baseSize of 100 it is 100 by 30, and its bottom edge lies on the avatar's.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(baseSize, (baseSize * 0.3f).toInt()).apply {
            val avatarId = R.id.id_mic_seat_avatar_decor
            startToStart = avatarId
            endToEnd = avatarId
            bottomToBottom = avatarId
        }

    override fun updateMvpState(isMvp: Boolean) = setVisible(isMvp)
}
