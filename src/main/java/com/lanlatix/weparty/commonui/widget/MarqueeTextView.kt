package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet

/** A one-line text that scrolls when it is too long. */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AutoMarqueeTextView(context, attrs, defStyleAttr)
