/*
 * Renders a small badge at the top end of the seat avatar that shows either the seat's number or
 * an "out" label during the game. setMicIndexVisible stores the index and writes the text, and
 * onSeatStatusChanged restyles the badge and reapplies the stored index. That way a status change
 * redraws the text without waiting for a new index. A NONE status detaches the badge entirely.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

class MicIndexDecorView(dynamicLayers: DecorDynamicLayers) :
    BaseSpeakingDecorView<AppCompatTextView>(
        R.id.id_mic_seat_mic_grab_index,
        dynamicLayers
    ), MicIndexVisibilityListener, GrabSeatStatusListener {

    /**
     * Stays null until setMicIndexVisible first runs, so status changes before that only restyle
     * the badge and set no text.
     */
    private var micIndex: Int? = null

    override fun createView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 10.spToPx())
            gravity = Gravity.CENTER
            maxLines = 1
            setLines(1)
            includeFontPadding = false
            setPadding(dpToPx(4), 0, dpToPx(4), 0)
            setBackgroundResource(R.drawable.room_seat_mic_grab_mic_index_bg)
            setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
            visibility = View.GONE
        }
    }

    /**
     * The height follows rippleRatio, so a ratio of 0.5 gives a badge 7.5dp high. Constraining
     * both start and end with horizontalBias 1 pins it to the avatar's end edge, and
     * constrainedWidth keeps wide text inside the avatar's bounds.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            dpToPxInt(15 * rippleRatio)
        ).apply {
            topToTop = R.id.id_mic_seat_avatar_decor
            endToEnd = R.id.id_mic_seat_avatar_decor
            startToStart = R.id.id_mic_seat_avatar_decor
            horizontalBias = 1f
            constrainedWidth = true
        }
    }

    override fun onViewReady(view: AppCompatTextView) {
        // Only shrunken seats autosize, from 3 to 10 in steps of 1, where unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP. Full-size seats keep the fixed 10sp set in createView.
        if (rippleRatio < 1f) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 3, 10, 1, 1)
        }
    }

    override fun onSeatStatusChanged(status: EldeViaSeatStatus) {
        when (status) {
            EldeViaSeatStatus.NONE -> detach()
            // The OUT status uses the dimmed background and translucent text, and it passes true
            // so the stored index is replaced by the "out" label.
            EldeViaSeatStatus.OUT -> {
                show()
                withView {
                    it.setBackgroundResource(R.drawable.room_seat_mic_grab_mic_index_out_bg)
                    it.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_80000000))
                }
                micIndex?.let { index ->
                    setMicIndexVisible(index, true)
                }
            }

            else -> {
                show()
                withView {
                    it.setBackgroundResource(R.drawable.room_seat_mic_grab_mic_index_bg)
                    it.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
                }
                micIndex?.let { index ->
                    setMicIndexVisible(index, false)
                }
            }
        }
    }

    override fun setMicIndexVisible(index: Int, visible: Boolean) {
        micIndex = index
        // When visible is true the label replaces the number but the index is still stored, so a
        // later non-OUT status can show the number again.
        if (visible) {
            withView {
                it.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.mic_grab_player_out)
            }
        } else {
            // Indexes above SUPER_MIC's are shifted down by one for display: SUPER_MIC.index + 2
            // shows as SUPER_MIC.index + 1. Indexes at or below it are shown unchanged.
            val content =
                if (index > MicIndex.SUPER_MIC.index) (index - 1).toString() else index.toString()
            withView {
                it.text = content
            }
        }
    }
}
