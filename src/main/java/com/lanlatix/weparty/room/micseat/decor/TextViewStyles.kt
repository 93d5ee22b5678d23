/*
 * Styles a text view as one centered line sized in pixels, ending in an ellipsis, and lets its
 * text size shrink uniformly to fit.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * The minimum auto size is lineSpacingExtra when given, else 75% of textSize, so a textSize of 40f
 * scales between 30 px and 40 px.
 */
fun AppCompatTextView.applyTextStyle(textSize: Float, lineSpacingExtra: Float? = null) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    ellipsize = TextUtils.TruncateAt.END
    isSingleLine = true
    setLines(1)
    gravity = Gravity.CENTER
    includeFontPadding = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        isFallbackLineSpacing = false
    }
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1)
    // 字号在最小值与textSize之间自动缩放，步长1px
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
        (lineSpacingExtra ?: (textSize * 0.75f)).toInt(),
        textSize.toInt(),
        1,
        0
    )
}
