/*
 * Styling helpers for TextView: gradients, fonts, fake bold and highlighted substrings. The
 * gradient helpers replace the paint's shader, the font helpers report whether a typeface was
 * applied, and setHighlightText falls back to plain text on any exception.
 */
package app.ui.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.weparty.commonui.game.BaseTextView
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.commonui.text.span.CustomTypefaceSpan

fun TextView.setHorizontalGradient(colors: List<Int>, positions: List<Float>) {
    // The gradient runs across the measured width of the whole text taken as one run, and CLAMP
    // repeats the end colors beyond it; LinearGradient needs colors and positions of equal length.
    val textWidth = paint.measureText(text.toString())
    val shader = LinearGradient(
        0f,
        0f,
        textWidth,
        0f,
        colors.toIntArray(),
        positions.toFloatArray(),
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
}

fun TextView.setVerticalGradient(colors: List<Int>, positions: List<Float>) {
    // The gradient spans one line height from the top, so text below that height gets the clamped
    // last color.
    val textHeight = lineHeight.toFloat()
    val shader = LinearGradient(
        0f,
        0f,
        0f,
        textHeight,
        colors.toIntArray(),
        positions.toFloatArray(),
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
}

/**
 * 通过字体资源设置字体，设置成功时返回 true
 */
fun TextView.setFontResource(resId: Int): Boolean {
    // Stays false when the font resolves to null or loading throws, so the current typeface is
    // kept.
    var applied = false
    try {
        val face = ResourcesCompat.getFont(this.context, resId)
        if (face != null) {
            typeface = face
            applied = true
        }
    } catch (e: Exception) {
        // 加载失败时保留原字体
    }
    return applied
}

/**
 * Top-level form for callers without extension syntax; it never asks for italic.
 */
fun setFontWeight(view: TextView, weight: CustomFontWeight): Boolean = view.setFontWeight(weight)

fun TextView.setFontWeight(weight: CustomFontWeight, isItalic: Boolean = false): Boolean {
    // Maps the weight and italic flag to a font resource through BaseTextView, then loads that
    // resource.
    return setFontResource(BaseTextView.getFontResId(weight, isItalic))
}

/**
 * 将 Paint 的 FakeBold 方式设置为 true，使文本显示加粗效果
 */
fun TextView.setFakeBold() {
    paint.isFakeBoldText = true
}

/**
 * 高亮部分文本
 * 
 * @param fullText 完整的文本
 * @param target 需要高亮的部分文本
 * @param typeface 高亮部分使用的字体
 */
fun TextView.setHighlightText(
    fullText: String,
    target: String,
    typeface: Typeface = Typeface.DEFAULT
) {
    // 如果高亮文本为空，直接设置完整文本
    if (target.isBlank()) {
        this.text = fullText
        return
    }
    
    try {
        val spannableString = SpannableString(fullText)
        
        // 查找所有匹配的位置并设置字体
        var startIndex = fullText.indexOf(target)
        // Each search restarts at endIndex, so matches never overlap: target "aa" in "aaaa" gets
        // spans at 0 and 2.
        while (startIndex >= 0) {
            val endIndex = startIndex + target.length
            spannableString.safeSetSpan(
                CustomTypefaceSpan(typeface),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 查找下一个匹配位置
            startIndex = fullText.indexOf(target, endIndex)
        }
        
        this.text = spannableString
    } catch (e: Exception) {
        // 发生异常时回退到普通文本显示
        this.text = fullText
    }
}
