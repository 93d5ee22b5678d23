/*
 * Renders a medal's level as a "Lv.N" label. MedalLevelType decides the tier for the level, and
 * the tier chooses the text gradient, the trophy icon and the label background. A null level hides
 * the whole view instead.
 */
package com.lanlatix.weparty.module.medal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import binding.MedalLabelBinding
import app.ui.utils.setGone

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

class MedalLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added explicitly in init as this view's single child.
     */
    private val binding = MedalLabelBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * A null level hides the view and leaves its contents unchanged.
     */
    fun setMedalLabel(level: Int?) {
        if (level == null) {
            setGone(this)
            return
        }
        // Negative levels are clamped, so -3 displays as "Lv.0" and falls into the tier for 0;
        // this also keeps fromLevel from receiving a value outside every range.
        val coercedLevel = if (level < 0) 0 else level

        binding.medalLabelLevel.text = "Lv.$coercedLevel"

        val type = MedalLevelType.fromLevel(coercedLevel)
        // Each tier applies three colour stops at 0.33, 0.66 and 1. Bronze repeats one colour, so
        // it looks solid, while silver and gold put a lighter colour in the middle.
        when (type) {
            MedalLevelType.BRONZE -> {
                binding.medalLabelLevel.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.color_FFFFAC78),
                        ResourceUtils.getColor(R.color.color_FFFFAC78),
                        ResourceUtils.getColor(R.color.color_FFFFAC78)
                    ),
                    listOf(0.33f, 0.66f, 1f)
                )
            }
            MedalLevelType.SILVER -> {
                binding.medalLabelLevel.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.color_FFFCD22B),
                        ResourceUtils.getColor(R.color.color_FFFFFFA8),
                        ResourceUtils.getColor(R.color.color_FFFCD22B)
                    ),
                    listOf(0.33f, 0.66f, 1f)
                )
            }
            MedalLevelType.GOLD -> {
                binding.medalLabelLevel.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.color_FFEA9C28),
                        ResourceUtils.getColor(R.color.color_FFFFE77A),
                        ResourceUtils.getColor(R.color.color_FFEA9C28)
                    ),
                    listOf(0.33f, 0.66f, 1f)
                )
            }
        }
        // Trophy and background come straight from the tier's enum fields.
        binding.ivTrophy.setImageResource(type.trophyRes)
        binding.viewLabelBg.setBackgroundResource(type.bgRes)
    }
}
