/*
 * Custom ConstraintLayout that inflates the charm PK layout into itself, sets its own background
 * and 6 dp of end padding, and shows a formatted countdown in its timer text.
 */
package com.lanlatix.weparty.room.miccharmpk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.CharmPkBinding
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.room.R
import app.ui.utils.dpToPx

class MicCharmPKView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = CharmPkBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.room_mic_charm_pk_bg)
        setPaddingRelative(0, 0, dpToPx(6), 0)
    }

    fun setTime(time: Long) {
        // The time is multiplied by 1000 before formatting. For example, a time of 90 is passed on
        // as 90000.
        binding.timerTv.text = TimeUtils.formatCountdown(time * 1000)
    }
}
