package com.lanlatix.weparty.commonui.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import com.lanlatix.frame.aab.util.ResourceUtils

/** A tappable part of a text, drawn in [colorRes] without an underline; subclasses say what a tap does. */
open class BaseClickSpan(@ColorRes private val colorRes: Int) : ClickableSpan() {

    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(colorRes)
        ds.isUnderlineText = false
    }
}
