package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/** A one-line text that scrolls when it is too long. */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AutoMarqueeTextView(context, attrs, defStyleAttr) {
    /** Lets the text scroll (as its ellipsize says) when [enable], else holds it still. */
    fun setMarqueeEnable(enable: Boolean) {
        isSelected = enable
    }

    /** Scrolls the text when [enable], else cuts it as [ellipsizeWhenDisable] says. */
    fun setMarqueeEnable(enable: Boolean, ellipsizeWhenDisable: TextUtils.TruncateAt) {
        ellipsize = if (enable) TextUtils.TruncateAt.MARQUEE else ellipsizeWhenDisable
    }
}
