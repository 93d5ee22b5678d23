/*
 * Draws a ripple around the speaking seat's avatar. The ripple is sized at twice the base size and
 * centered on the avatar decor. Changes in ripple visibility arrive through
 * onRippleVisibilityChanged, which starts the ripple on true and stops it on false. configureView
 * creates the view hidden and sets its color and radius.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.Ripple.RippleView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.RippleViewCallback

internal class SpeakingRippleDecorView(dynamicLayers: DecorDynamicLayers): BaseSpeakingDecorView<RippleView>(R.id.id_mic_seat_speaking_ripple_decor, dynamicLayers),
    RippleViewCallback {

    // 开始波纹
    private fun startRipple() {
        // The decor is shown before the animation starts, so the ripple plays in an attached view.
        show()
        withView {
            it.start(null)
        }
    }

    // 停止波纹
    private fun stopRipple() {
        // The decor is detached first, then the ripple is reset, so the next start begins from its
        // initial state.
        detach()
        withView {
            it.reset()
        }
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // The size is twice baseSize. For example, a baseSize of 60 gives a 120 by 120 box, so the
        // ripple extends beyond the avatar on every side.
        val size = (baseSize * 2f).toInt()
        return ConstraintLayout.LayoutParams(size, size).also {
            val targetId = R.id.id_mic_seat_avatar_decor
            it.startToStart = targetId
            it.endToEnd = targetId
            it.topToTop = targetId
            it.bottomToBottom = targetId
        }
    }

    override fun onRippleViewChange(text: String?) {

    }

    // 配置波纹视图的基本属性和样式
    override fun configureView(view: RippleView) {
        view.visibility = View.GONE
        // The radius passed in is half of baseSize, which matches the avatar's own radius. The
        // view stays GONE until startRipple calls show().
        view.setRipple(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_33FFFFFF), baseSize / 2f, 3, 0.5f, 1f)
    }

    override fun createView(context: Context): RippleView {
        return RippleView(context)
    }

    override fun onRippleVisibilityChanged(visible: Boolean) {
        if (visible) {
            startRipple()
        } else {
            stopRipple()
        }
    }
}
