/*
 * Text view that applies one of the bundled dinpro font files, chosen from XML weight, italic and
 * action attributes, or falls back to system typeface weights. initAttributes reads
 * android:fontFamily and the custom attributes once at construction and settles the weight. It
 * then tries applyCustomFont, and only when that returns false does it apply the numeric weight
 * through applyFontWeight. getFontResId picks the file by weight, with a separate set for Arabic.
 */
package com.lanlatix.weparty.commonui.game

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.R

open class BaseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Weight used to pick the font file; Medium unless the attributes say otherwise.
     */
    private var weight = defaultWeight

    private var italic = false

    /**
     * Raw fontWeight attribute value, 0 when unset; it drives system-typeface weighting.
     */
    private var fontWeight: Int = 0

    /**
     * True when the XML sets its own fontFamily other than a dinpro_medium one, so only the weight
     * is adjusted.
     */
    private var fallbackFont: Boolean = false

    private var action: CustomFontAction = CustomFontAction.Enabled

    init {
        // 在setUpCustomFont之前 需要先把自定义属性读取出来
        initAttributes(context, attrs)
        // 关闭回退行间距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout preview no attributes are read and no font is applied.
        if (isInEditMode) {
            return
        }
        // 先判断XML布局 是否设置过系统fontFamily 如果设置过 则使用XML布局的设置
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.fontFamily))
            val fontFamilyAttr = if (styledAttributes.length() > 0) {
                styledAttributes.getString(0).orEmpty()
            } else {
                ""
            }
            fallbackFont = fontFamilyAttr.isNotBlank() && !fontFamilyAttr.contains("dinpro_medium")
            styledAttributes.recycle()
        }
        var weight = 0
        var italic = false
        var action = CustomFontAction.Enabled.action
        var defaultWeight = 0
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.BaseTextView)
            defaultWeight = typeArray.getInt(R.styleable.BaseTextView_fontWeight, 0)
            weight = typeArray.getInt(R.styleable.BaseTextView_customFontWeight, 0)
            italic = typeArray.getBoolean(R.styleable.BaseTextView_customFontItalic, false)
            action = typeArray.getInt(R.styleable.BaseTextView_customFontAction, CustomFontAction.Enabled.action)
            typeArray.recycle()
        }
        this.action = CustomFontAction.fromValue(action)
        this.italic = italic
        this.fontWeight = defaultWeight
        // An explicit customFontWeight must match a named weight exactly, or else it becomes
        // Regular (600 gives Regular). Without it the fontWeight range decides: 650 gives Bold and
        // 0 gives Medium.
        this.weight = if (weight <= 0) {
            resolveWeight(defaultWeight)
        } else {
            CustomFontWeight.fromWeight(weight)
        }

        // 自定义字体设置成功则不需要继续调用applyFontWeight
        if (applyCustomFont()) {
            return
        }
        // 自定义字体不可用时，用系统字体方式复原字重
        applyFontWeight(defaultWeight, italic)
    }

    companion object {

        /**
         * Used when no weight attribute is set or the value is not positive.
         */
        private val defaultWeight = CustomFontWeight.Medium

        fun getFontResId(fontWeight: CustomFontWeight, italic: Boolean): Int {
            // Without a language manager the Latin set is used.
            val currentLanguage = LanguageManagerHolder.getInstance()?.getCurrentLanguage() ?: Language.EN
            if (currentLanguage == Language.AR) {
                // The Arabic set has only medium and bold files, so Regular maps to medium and
                // Black to bold.
                return when (fontWeight) {
                    CustomFontWeight.Regular -> R.font.dinpro_medium_ar
                    CustomFontWeight.Medium -> R.font.dinpro_medium_ar
                    CustomFontWeight.Bold -> R.font.dinpro_bold_ar
                    CustomFontWeight.Black -> R.font.dinpro_bold_ar
                }
            }
            return when (fontWeight) {
                CustomFontWeight.Regular -> R.font.dinpro_regular
                CustomFontWeight.Medium -> R.font.dinpro_medium
                CustomFontWeight.Bold -> R.font.dinpro_bold
                CustomFontWeight.Black -> R.font.dinpro_black
            }
        }
    }

    /**
     * Range buckets for the numeric fontWeight; zero or negative values give the default Medium.
     */
    private fun resolveWeight(originWeight: Int): CustomFontWeight = when (originWeight) {
        in 1..400 -> CustomFontWeight.Regular
        in 401..500 -> CustomFontWeight.Medium
        in 501..700 -> CustomFontWeight.Bold
        in 701..Int.MAX_VALUE -> CustomFontWeight.Black
        else -> defaultWeight
    }

    fun applyFontWeight(fontWeight: Int, italic: Boolean = false) {
        var tFontWeight = fontWeight
        // Unset or non-positive weights are treated as 400.
        if (tFontWeight <= 0) {
            tFontWeight = 400
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Failures here are logged by the catch below and leave the typeface unchanged.
                typeface = Typeface.create(typeface, tFontWeight, italic)
            } else {
                // Older APIs only know bold or not bold, with 700 and above counting as bold: 500
                // italic becomes ITALIC and 900 plain becomes BOLD.
                val bold = tFontWeight.let { it >= 700 && italic }
                if (bold) {
                    typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC)
                } else {
                    val boldItalic = tFontWeight.let { it >= 700 }
                    if (boldItalic) {
                        typeface = Typeface.create(typeface, Typeface.BOLD)
                    } else {
                        val italicBold = italic
                        if (italicBold) {
                            typeface = Typeface.create(typeface, Typeface.ITALIC)
                        } else {
                            typeface = Typeface.create(typeface, Typeface.NORMAL)
                        }
                    }
                }
            }
        }catch (e:Exception){
            Log.e("BaseTextView", "setTextFontWeight exception: ", e)
        }
    }

    private fun applyCustomFont():Boolean{
        // 如果是回退系统字体 则直接设置系统默认Typeface 并给fontWeight 字重
        if (action == CustomFontAction.FallbackSystemFont) {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            applyFontWeight(fontWeight)
            return false
        }
        if (action == CustomFontAction.NoNeeded) {
            // Leaves the typeface from XML or the theme untouched and skips the caller's weight
            // step.
            return true
        }

        if (fallbackFont) {
            // XML布局设置过fontFamily 则只设置fontWeight 字重
            if (fontWeight > 0) {
                applyFontWeight(fontWeight,italic)
            }
            return true
        }
        val fontResId = getFontResId(weight, italic)
        try {
            val font = ResourcesCompat.getFont(context, fontResId)
            if (font != null) {
                typeface = font
                // getFontResId ignores italic, so italic is drawn by skewing the glyphs, and a
                // non-italic view resets the skew.
                paint.textSkewX = if (italic) -0.25f else 0f
                return true
            } else {
                Log.w("BaseTextView", "ResourcesCompat.getFont return null，fontResId=${fontResId}")
            }
        }catch (e:Exception){
            Log.e("BaseTextView", "setUpCustomFont exception: ", e)
        }
        // A missing or failing font returns false, so the caller falls back to system weighting.
        return false
    }
}
