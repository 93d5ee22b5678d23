/*
 * Resizes the hint by copying it into a SpannableStringBuilder that carries a size span.
 */
package app.ui.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import com.lanlatix.frame.ext.safeSetSpan

/**
 * 设置编辑框提示字体大小
 */
fun EditText.setHintTextSize(textSize: Int) {
    val hintText = SpannableStringBuilder(hint)

    // 在这里定义后续的 hint 文本字体大小
    val textSizeSpan = AbsoluteSizeSpan(textSize, false)
    // Because dip is false, textSize is in pixels; the span covers the whole hint.
    hintText.safeSetSpan(textSizeSpan, 0, hintText.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    hint = hintText
}
