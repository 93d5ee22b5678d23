/*
 * A small timer chip that inflates its own layout into itself and shows a status icon next to a
 * time string, each set through its own setter; background and padding are applied once at
 * construction.
 */
package com.lanlatix.weparty.room.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.RoomActivityTimerBinding
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.R

class ActivityTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RoomActivityTimerBinding.inflate(LayoutInflater.from(context), this)

    fun setStatusIcon(@DrawableRes iconRes: Int) {
        binding.statusIcon.setImageResource(iconRes)
    }

    fun setTime(text: String) {
        binding.timeText.text = text
    }


    init {
        setBackgroundResource(R.drawable.room_timer_view_bg)
        // Only horizontal padding is set, so the chip's height comes from the inflated children.
        setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
    }
}
