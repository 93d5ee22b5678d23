/*
 * Lays out a heart image followed by a text in one horizontal row, both centred vertically, and
 * lets callers set the heart's drawable, the text colour, the row's background and the shown level
 * and points.
 */
package com.lanlatix.weparty.couple.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** A couple's intimacy: a heart, then the level and its points. */
class CoupleIntimacyExpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val heart = ImageView(context)
    private val text = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(heart)
        addView(text)
    }

    fun setHeartIcon(@DrawableRes icon: Int) = heart.setImageResource(icon)

    fun setTextColor(@ColorInt color: Int) = text.setTextColor(color)

    fun setBackgroundResId(@DrawableRes background: Int) = setBackgroundResource(background)

    /**
     * Level and points share one text, so level 3 with 120 points reads "Lv.3 120".
     */
    fun updateLevelExp(level: Int, exp: Int) {
        text.text = "Lv.$level $exp"
    }
}
