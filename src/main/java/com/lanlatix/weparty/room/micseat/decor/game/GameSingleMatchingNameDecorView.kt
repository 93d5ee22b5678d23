/*
 * Shows the seat's name line below the avatar decor, and isSpeaking keeps it always visible. The
 * text view starts out showing the waiting string in white. showName replaces that text with the
 * user's name and binds a VIP shader for their level. onSeatNumber puts back the waiting string
 * with level 0, so seat events only ever switch between these two states.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.NameDisplayCallback
import com.lanlatix.weparty.room.micseat.decor.SeatNumberListener
import com.lanlatix.weparty.room.micseat.decor.applyTextStyle
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import syvitix.bindVipNameShader

class GameSingleMatchingNameDecorView(
    dynamicLayers: DecorDynamicLayers,
) : BaseSpeakingDecorView<AppCompatTextView>(
    R.id.id_mic_seat_name_decor,
    dynamicLayers,
), NameDisplayCallback, SeatNumberListener {

    /** Always shows: the name, or "waiting" on a free seat. */
    override fun isSpeaking(): Boolean = true

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // The width is 1.2 times baseSize, so a 100 px base gives a 120 px line centred between
        // the parent edges.
        return ConstraintLayout.LayoutParams(
            (baseSize * 1.2f).toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            constrainedWidth = true
            topToBottom = R.id.id_mic_seat_avatar_decor
            topMargin = (dpToPx(14) * rippleRatio).toInt()
        }
    }

    override fun createView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            applyTextStyle(spToPx(13))
            // Horizontal padding only, so the text's height is set by the text style alone.
            setPadding(dpToPx(2), 0, dpToPx(2), 0)
            this.compoundDrawablePadding = dpToPx(6)
            setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
            // This initial text matches what onSeatNumber restores, so a fresh seat and a vacated
            // one look alike.
            text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_waiting)
        }
    }

    override fun showName(name: String, vipLevel: Int, delayMs: Long) {
        withView { view ->
            view.text = name
            // The shader is bound after the text is set, and it depends on vipLevel alone.
            bindVipNameShader(vipLevel, view)
        }
    }

    override fun onSeatNumber(seatNumber: Int?) {
        // waiting...
        withView { view ->
            view.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_waiting)
            // Level 0 replaces the VIP level that a previous showName bound, so the waiting text
            // does not keep the last user's shader.
            bindVipNameShader(0, view)
        }
    }
}
