/*
 * Shows a level label whose text size scales with the view's measured width, against a base of
 * 36sp at 190dp wide. The scaling runs once, on the first onMeasure, and setLevel only changes the
 * text.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import levelbinding.LevelViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R

class LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val baseWidth = ScreenUtils.dpToPxFloat(190f)
        private val baseTextSize = ScreenUtils.spToPxFloat(36f)
    }

    val binding = LevelViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Keeps updateTextSize from re-running on later measures, including the one its own
     * requestLayout triggers.
     */
    private var hasMeasured = false // 是否已测量标志

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!hasMeasured) {
            updateTextSize()
            hasMeasured = true
        }
    }

    fun updateTextSize() {
        // Proportional scaling: a width equal to 190dp gives 36sp, and half that width gives 18sp,
        // both in px.
        val newTextSize = measuredWidth / baseWidth * baseTextSize
        binding.levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
        requestLayout()
    }

    fun setLevel(level: Int) {
        binding.levelText.setText(ResourceUtils.getString(R.string.level_user_level_2, level.toString()))
    }
}
