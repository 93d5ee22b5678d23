package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.opensource.svgaplayer.WenextSvgaView

/**
 * 亲密关系: the intimacy level's animation over the avatar of one whose partner sits in the room too.
 */
class IntimacyEffectDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<WenextSvgaView>(
    R.id.id_mic_seat_intimacy_effect_decor,
    dynamicLayers
), GenderChangeCallback {

    override fun createView(context: Context): WenextSvgaView = WenextSvgaView(context)

    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(0, 0).apply {
            val avatarId = R.id.id_mic_seat_avatar_decor
            startToStart = avatarId
            endToEnd = avatarId
            topToTop = avatarId
            bottomToBottom = avatarId
        }

    /** [seatIndex] carries the intimacy level here, whose name is its animation's url; a null one takes the animation away. */
    override fun onGenderChanged(seatIndex: Int?, gender: Gender?) {
        val name = seatIndex?.let { CoupleModule.getIntimacyLevelName(it) }
        if (name.isNullOrEmpty()) {
            detach()
            return
        }
        show()
        withView { it.setUrl(name) }
    }
}
