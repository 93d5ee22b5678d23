package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.pxToDp
import app.ui.utils.pxToSp
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * 亲密关系: the intimacy level's name under the avatar of one whose partner sits in the room too,
 * blue for a man and pink for a woman.
 */
class IntimacyEffectDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatTextView>(
    R.id.id_mic_seat_intimacy_effect_decor,
    dynamicLayers
), GenderChangeCallback {

    override fun createView(context: Context): AppCompatTextView = AppCompatTextView(context).apply {
        applyTextStyle(pxToSp(10))
        setTextColor(Color.WHITE)
        setPadding(pxToDp(4), 0, pxToDp(4), 0)
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pxToDp(14)).apply {
            val avatarId = R.id.id_mic_seat_avatar_decor
            startToStart = avatarId
            endToEnd = avatarId
            bottomToBottom = avatarId
        }

    /** [seatIndex] carries the intimacy level here; a null one takes the badge away. */
    override fun onGenderChanged(seatIndex: Int?, gender: Gender?) {
        val name = seatIndex?.let { CoupleModule.getIntimacyLevelName(it) }
        if (name.isNullOrEmpty()) {
            detach()
            return
        }
        show()
        withView {
            it.text = name
            it.setBackgroundColor(if (gender == Gender.FEMALE) Color.parseColor("#FFFF5C9D") else Color.parseColor("#FF3D8BFF"))
        }
    }
}
