/*
 * A text label for a level reward that starts in the received state and switches to the receive
 * state when applyReceiveStyle is called.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lanlatix.frame.aab.util.getColor
import com.lanlatix.frame.aab.util.getDrawable
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.weparty.R
import app.ui.utils.dpToPxInt
import app.ui.utils.visible

class UserLevelRewardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Sizes are in dip, so the 11 text size and the 8 by 4 padding scale with screen density. Font
     * padding is off, so the vertical padding alone sets the height.
     */
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        text = getString(R.string.common_received)
        setPadding(8f.dpToPxInt(), 4f.dpToPxInt(), 8f.dpToPxInt(), 4f.dpToPxInt())
        setTextColor(getColor(com.lanlatix.frame.style.R.color.color_font_white_h1))
        background = getDrawable(com.lanlatix.weparty.level.R.drawable.level_package_receive_bg)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Makes the label visible and clears any compound drawables, so it can be called on a hidden
     * or decorated label.
     */
    fun applyReceiveStyle() {
        visible()
        setTextColor(getColor(R.color.white))
        background = getDrawable(com.lanlatix.weparty.level.R.drawable.level_confirm_close_btn)
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        text = getString(R.string.common_receive)
    }
}
