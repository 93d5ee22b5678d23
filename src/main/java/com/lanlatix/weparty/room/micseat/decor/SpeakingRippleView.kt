/*
 * Shows a seat's speaking effect as one centered child: a drawn ripple image when no ripple URL is
 * set, or an SVGA animation when one is. Each getter finds its child by id or else clears all
 * children and builds it, so the two kinds never coexist and switching kinds rebuilds the child.
 * Sizes come from baseSize times rippleRatio or svipRippleRatio, and ripple settings come from
 * config, all read only when a child is created, so set them before the first getter, setRippleUrl
 * or startRipple call. startRipple and stopRipple pick the child from the last URL given.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.commonui.imageview.CircleRippleImageView
import com.lanlatix.weparty.room.R
import com.opensource.svgaplayer.WenextSvgaView
import app.ui.utils.setGone
import app.ui.utils.setVisible

class SpeakingRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Null or empty selects the normal ripple; any other value selects the SVGA child in
     * startRipple and stopRipple.
     */
    private var rippleUrl: String? = null

    fun setRippleUrl(url: String?) {
        rippleUrl = url
        if (url.isNullOrEmpty()) {
            getNormalRippleView()
        } else {
            // Autoplay is turned off for this view, so playback waits for startRipple.
            getSvipRippleView().setUrl(url)
        }
    }

    var baseSize = 0

    var config = SpeakingRippleConfig()

    var rippleRatio = 1f

    /**
     * Scales the SVGA child the way rippleRatio scales the normal one; a change after the child
     * exists has no effect.
     */
    private var svipRippleRatio = 1f

    fun setSVIPRippleRatio(ratio: Float) {
        svipRippleRatio = ratio
    }

    fun startRipple() {
        if (!rippleUrl.isNullOrEmpty()) {
            val svipView = getSvipRippleView()
            svipView.setVisible()
            svipView.startAnimation()
        } else {
            val normalView = getNormalRippleView()
            normalView.setVisible()
            normalView.ensureRippleStarted()
        }
    }

    fun stopRipple() {
        if (!rippleUrl.isNullOrEmpty()) {
            getSvipRippleView().let {
                it.stopAnimation()
                it.setGone()
            }
        } else {
            getNormalRippleView().let {
                it.startRipple()
                it.setGone()
            }
        }
    }

    fun getNormalRippleView(): CircleRippleImageView {
        return findViewById(R.id.id_mic_seat_speaking_normal_ripple_view) ?: run {
            removeAllViews()
            val view = CircleRippleImageView(context)
            view.id = R.id.id_mic_seat_speaking_normal_ripple_view
            view.rippleWidth = config.rippleWidth
            view.rippleSpace = config.rippleSpace
            view.rippleSpeed = config.rippleSpeed
            view.innerBorderWidth = config.innerBorderWidth
            // The outer border fills the gap from seat size to ripple size: baseSize 100 and
            // rippleRatio 1.2 give a size of 120 and a border of (120 - 100 + 2) / 2 = 11 px.
            view.outerBorderWidth = (baseSize * rippleRatio).toInt().minus(baseSize).plus(2).div(2)
            view.rippleEndAlphaDuration = config.rippleEndAlphaDuration
            view.rippleStartAlphaDuration = config.rippleStartAlphaDuration
            addView(view, LayoutParams((baseSize * rippleRatio).toInt(), (baseSize * rippleRatio).toInt()).apply {
                // 约束到父布局，居中显示
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })
            view
        }
    }

    fun getSvipRippleView(): WenextSvgaView {
        return findViewById(R.id.id_mic_seat_speaking_svip_ripple_view) ?: run {
            removeAllViews()
            val view = WenextSvgaView(context)
            view.id = R.id.id_mic_seat_speaking_svip_ripple_view
            view.setAutoPlay(false)
            addView(view, LayoutParams((baseSize * svipRippleRatio).toInt(), (baseSize * svipRippleRatio).toInt()).apply {
                // 约束到父布局，居中显示
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })
            view
        }
    }
}
