/*
 * Shows a small gift-wish mark on the avatar's top-end corner. The mark is visible only while the
 * status handed to onBriroNixStatus is Wished.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * 礼物心愿: a mark at the avatar's top corner while the one on the seat has a gift wish.
 */
class BriroNixDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatImageView>(
    R.id.id_mic_seat_gift_wish_decor,
    dynamicLayers
), BriroNixCallback {

    /**
     * DecorDynamicLayers calls this the first time the layer is obtained.
     */
    override fun createView(context: Context): AppCompatImageView = AppCompatImageView(context).apply {
        setImageResource(R.drawable.room_micseat_gift_wish_ic)
    }

    /**
     * This is a square 35% of the seat's baseSize, truncated. For example, a baseSize of 160 gives
     * 56 px.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams((baseSize * 0.35f).toInt(), (baseSize * 0.35f).toInt()).apply {
            endToEnd = R.id.id_mic_seat_avatar_decor
            topToTop = R.id.id_mic_seat_avatar_decor
        }

    /**
     * The uid is not used. A null status, or any status other than Wished, hides the mark.
     */
    override fun onBriroNixStatus(uid: Long, status: BriroNixStatus?) {
        setVisible(status == BriroNixStatus.Wished)
    }
}
