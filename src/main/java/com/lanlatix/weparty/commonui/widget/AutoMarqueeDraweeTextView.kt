package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet

/** A self-scrolling one-line text whose text may carry image spans (a sender's title, a headline's line). */
class AutoMarqueeDraweeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AutoMarqueeTextView(context, attrs, defStyleAttr)
