/*
 * Shows one medal image with a season label, and scales the label to the view's real height once
 * it has been laid out. A pre-draw listener waits for a nonzero measured height, removes itself,
 * and then runs adjustSizeByHeight one time. setMedal fills the image and label text and can be
 * called at any point.
 */
package com.lanlatix.weparty.family.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.family.data.FamilyMedal
import family.binding.FamilyMedalViewBinding

class FamilyMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyles: Int = 0
) : ConstraintLayout(context, attrs, defStyles) {

    val binding: FamilyMedalViewBinding = FamilyMedalViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // A height of 0 means the view has not been measured yet. Returning true still
                // lets the frame draw, and the listener stays registered for the next pass.
                if (binding.root.measuredHeight > 0) {
                    if (binding.root.viewTreeObserver.isAlive) {
                        binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    adjustSizeByHeight()
                }
                return true
            }
        })
    }

    fun setMedal(medal: FamilyMedal) {
        binding.medalIv.setImageUrl(medal.url)
        // The season number is formatted into a string resource template.
        binding.seasonText.text = ResourceUtils.getString(R.string.family_capital_season_num, medal.season)
    }

    // Scales the season label relative to a 120dp reference height.
    private fun adjustSizeByHeight() {
        // The scale is the actual height divided by 120dp. For example, a height of 240dp gives
        // scale 2, so the top margin becomes 142dp and the text size 13sp, both in pixels.
        val scale = binding.root.measuredHeight.toFloat() / ScreenUtils.dpToPx(120f)
        (binding.seasonText.layoutParams as LayoutParams).topMargin = (ScreenUtils.dpToPx(71f) * scale).toInt()
        binding.seasonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.spToPx(6.5f) * scale)
    }
}
