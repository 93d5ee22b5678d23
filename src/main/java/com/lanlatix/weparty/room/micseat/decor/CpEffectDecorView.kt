/*
 * Plays a CP SVGA animation once, scaled to 1.66 times baseSize and centred on the seat avatar.
 * onGenderChanged looks up the animation URL from CoupleModule.getIntimacyTip using the uid and
 * the gender's value. A missing uid or gender, or an empty URL, removes the effect. The decor
 * registers itself as the SVGA callback, so onFinished detaches the view after its single loop.
 * Before each removal the callback is cleared, and it is set again before each new URL is played.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.WenextSvgaView

/**
 * CP动画
 */
class CpEffectDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<WenextSvgaView>(
    R.id.id_mic_seat_cp_effect_decor,
    dynamicLayers
), GenderChangeCallback, SVGACallback {

    override fun createView(context: Context): WenextSvgaView {
        return WenextSvgaView(context).apply {
            // With a single loop, onFinished fires after one play and ends the effect.
            loops = 1
            setCallback(this@CpEffectDecorView)
        }
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // For example, baseSize 100 gives (100 * 1.66).toInt() = 166 pixels.
        val size = (baseSize * 1.66F).toInt()
        return ConstraintLayout.LayoutParams(size, size).also {
            val avatarId = R.id.id_mic_seat_avatar_decor
            it.startToStart = avatarId
            it.endToEnd = avatarId
            it.topToTop = avatarId
            it.bottomToBottom = avatarId
        }
    }

    override fun onFinished() {
        // A finish reported after the view was already detached is ignored.
        if (!isAttached()) return
        withView {
            it.setCallback(null)
        }
        detach()
    }

    override fun onGenderChanged(uid: Int?, gender: Gender?) {
        if (uid == null || gender == null) {
            detach()
            return
        }
        val url = CoupleModule.getIntimacyTip(uid, gender.gender)
        if (url.isNullOrEmpty()) {
            // The view is touched only when attached, so an empty URL on a removed effect does
            // nothing.
            if (isAttached()) {
                withView {
                    it.setCallback(null)
                }
                detach()
            }
            return
        }
        show()
        withView {
            // The callback is registered again here because onFinished and the empty-URL path set
            // it to null.
            it.setCallback(this@CpEffectDecorView)
            it.setUrl(url)
        }
    }
}
