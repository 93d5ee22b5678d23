/*
 * Shows a level label and an SVGA animation chosen by level band: 0–10 plays medal_top3, 11–20
 * medal_top2 and 21–30 medal_top1.
 */
package com.lanlatix.weparty.medal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import medal.binding.MedalLevelViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R

/**
 * 勋章等级
 */
class MedalLevelView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's children sit inside this
     * ConstraintLayout.
     */
    val binding = MedalLevelViewBinding.inflate( LayoutInflater.from(context),this)

    fun setMedalLevel(level: Int) {
        binding.tvLevel.text = ResourceUtils.getString(R.string.level_user_level, level)
        // A level below 0 or above 30 still updates the label but leaves the previously set
        // animation URL in place.
        if (level in 0..10) {
            binding.svgaView.setUrl(App.instance.ossService.getUrl("/medal/medal_top3.svga"))
        } else if (level in 11..20) {
            binding.svgaView.setUrl(App.instance.ossService.getUrl("/medal/medal_top2.svga"))
        } else if (level in 21..30) {
            binding.svgaView.setUrl(App.instance.ossService.getUrl("/medal/medal_top1.svga"))
        }
    }
}
