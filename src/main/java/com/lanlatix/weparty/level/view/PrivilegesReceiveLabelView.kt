/*
 * Small fixed-style text label showing the shared "received" string, with preset size, color,
 * padding and background. It has no API beyond TextView's.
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

class PrivilegesReceiveLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        // Uses sp, so the size follows the user's font scale, unlike ReceivedLabel.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        setTextColor(ResourceUtils.getColor(CommonStyleR.color.color_functional_aristocracy))
        setText(ResourceUtils.getString(R.string.common_received))
        setPadding(
            8f.dpToPxInt(),
            4f.dpToPxInt(),
            8f.dpToPxInt(),
            4f.dpToPxInt()
        )
        background = ResourceUtils.getDrawable(com.lanlatix.weparty.level.R.drawable.level_privileges_received_label_bg)
        includeFontPadding = false
    }
}
