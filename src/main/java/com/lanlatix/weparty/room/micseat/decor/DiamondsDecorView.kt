package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * 钻石数: the diamonds the one on the seat got in the room, under his name while shown.
 */
class DiamondsDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatTextView>(
    R.id.id_mic_seat_diamonds_decor,
    dynamicLayers
), DiamondsDecorCallback {

    override fun createView(context: Context): AppCompatTextView = AppCompatTextView(context).apply {
        applyTextStyle(spToPx(10))
        setTextColor(Color.parseColor("#FFFFD86B"))
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(14)).apply {
            val avatarId = R.id.id_mic_seat_avatar_decor
            startToStart = avatarId
            endToEnd = avatarId
            topToBottom = avatarId
        }

    /** The diamonds count to show. */
    override fun setDuration(duration: Long) {
        withView { it.text = duration.toString() }
    }

    /** 1 shows the count, anything else hides it. */
    override fun setDiamondsDecorVisibility(isDiamonds: Int) {
        setVisible(isDiamonds == 1)
    }
}
