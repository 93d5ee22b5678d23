/*
 * Shows a ripple animation centred on the seat avatar. onRippleVisibilityChanged either shows the
 * view and starts the animation, or stops it and detaches the view. changeRipple swaps the ripple
 * resource. The rippling field remembers the last visibility, so a resource change restarts the
 * animation only while it is meant to be visible.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * 说话波纹装饰
 */
class SpeakingRippleDecorView(
    dynamicLayers: DecorDynamicLayers,
    private val config: SpeakingRippleConfig = SpeakingRippleConfig()
) : BaseSpeakingDecorView<SpeakingRippleView>(
    R.id.id_mic_seat_speaking_ripple_decor,
    dynamicLayers
), RippleViewCallback {

    /**
     * Stores the last visibility passed to onRippleVisibilityChanged, which changeRipple reads.
     */
    private var rippling = false

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // The ripple area is 1.7 times baseSize. It is constrained on all four sides to the avatar
        // so it stays centred behind it.
        return ConstraintLayout.LayoutParams(
            (baseSize * 1.7f).toInt(), (baseSize * 1.7f).toInt()
        ).apply {
            startToStart = R.id.id_mic_seat_avatar_decor
            endToEnd = R.id.id_mic_seat_avatar_decor
            topToTop = R.id.id_mic_seat_avatar_decor
            bottomToBottom = R.id.id_mic_seat_avatar_decor
        }
    }

    private fun startRipple() {
        show()
        withView {
            it.startRipple()
        }
    }

    private fun stopRipple() {
        // The animation is stopped only when a view is attached; detach runs in both cases.
        if (isAttached()) {
            view?.stopRipple()
        }
        detach()
    }

    override fun onRippleViewChange(text: String?) {
        changeRipple(text)
    }

    /**
     * 更换漪涟
     *
     * @param url 传递新的资源 用以更换漪涟
     */
    fun changeRipple(url: String?) {
        withView {
            it.setRippleUrl(url)
            // Without this check, changing the URL while hidden would start an animation nobody
            // requested.
            if (rippling) {
                it.startRipple()
            }
        }
    }

    override fun onRippleVisibilityChanged(visible: Boolean) {
        rippling = visible
        if (visible) {
            startRipple()
        } else {
            stopRipple()
        }
    }

    override fun createView(context: Context): SpeakingRippleView {
        return SpeakingRippleView(context)
    }

    override fun configureView(view: SpeakingRippleView) {
        super.configureView(view)
        view.config = config
        view.baseSize = baseSize
        // Ordinary users get a 1.5 ripple ratio and SVIP users get 1.7, matching the 1.7 layout
        // size.
        view.rippleRatio = 1.5f // 普通用户 1.5
        view.setSVIPRippleRatio(1.7f) // SVIP用戶 1.7
    }
}
