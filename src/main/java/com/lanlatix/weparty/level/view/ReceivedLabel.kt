/*
 * Fixed-style text label showing the "received" string on a rounded background, styled entirely in
 * its init block.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.ui.utils.dpToPxInt
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.style.R as CommonStyleR
import com.lanlatix.weparty.R

class ReceivedLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        // Uses the DIP unit, so the 10-unit size ignores the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(ResourceUtils.getColor(CommonStyleR.color.color_font_white_h1))
        setText(ResourceUtils.getString(R.string.common_received))
        setPadding(8f.dpToPxInt(), 4f.dpToPxInt(), 8f.dpToPxInt(), 4f.dpToPxInt())
        setBackground(ResourceUtils.getDrawable(R.drawable.common_4d000000_radius_25_bg))
        includeFontPadding = false
    }

}
