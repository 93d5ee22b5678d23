/*
 * Draws the seat's name label below the avatar. showName renders an occupant's name with a VIP
 * shader, and onSeatNumber replaces it with a dimmed empty-seat placeholder. When rippleRatio is
 * below 1 the label takes the avatar's full width at a reduced height and autosizes its text to
 * fit.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import android.content.Context
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.NameDisplayCallback
import com.lanlatix.weparty.room.micseat.decor.SeatNumberListener
import com.lanlatix.weparty.room.micseat.decor.applyTextStyle
import syvitix.SyviTixUtils

class NameDecorView(dynamicLayers: DecorDynamicLayers) :
    BaseSpeakingDecorView<AppCompatTextView>(
        R.id.id_mic_seat_name_decor,
        dynamicLayers
    ), NameDisplayCallback, SeatNumberListener {

    override fun createView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            applyTextStyle(spToPx(10))
        }
    }

    /**
     * For shrunken seats MATCH_PARENT resolves to the avatar's width through the start and end
     * constraints, which gives autosizing a fixed width to fit into. Full-size seats wrap their
     * content, capped by constrainedWidth.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            if (rippleRatio < 1f) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT,
            if (rippleRatio < 1f) dpToPx(12) else dpToPx(16)
        ).apply {
            startToStart = R.id.id_mic_seat_avatar_decor
            endToEnd = R.id.id_mic_seat_avatar_decor
            topToBottom = R.id.id_mic_seat_avatar_decor
            // The gap below the avatar scales with rippleRatio: a ratio of 0.5 gives 3dp.
            topMargin = dpToPxInt(6 * rippleRatio)
            constrainedWidth = true
        }
    }

    override fun onViewReady(view: AppCompatTextView) {
        // On shrunken seats the text shrinks from 10 down to 6 in steps of 1 when the name is too
        // long. Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        if (rippleRatio < 1f) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 6, 10, 1, 1)
        }
    }

    override fun showName(name: String, vipLevel: Int, timestamp: Long) {
        withView {
            // White is set before the shader is bound, so the color shows for any VIP level that
            // gets no shader.
            it.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
            it.text = name
            SyviTixUtils.bindVipNameShader(vipLevel, it)
        }
    }

    /**
     * The same TextView is reused for occupied and empty states, so this must undo what showName
     * applied.
     */
    override fun onSeatNumber(seatNumber: Int?) {
        withView {
            it.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_80FFFFFF))
            // Clearing the shader removes any VIP gradient left by the previous occupant;
            // otherwise it would be drawn over the placeholder and hide the dimmed color.
            it.paint.shader = null
            it.text = ResourceUtils.getString(R.string.room_mic_grab_seat_empty_name)
            SyviTixUtils.bindVipNameShader(-1, it)
        }
    }
}
