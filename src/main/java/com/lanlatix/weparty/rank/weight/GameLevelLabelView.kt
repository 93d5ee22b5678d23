/*
 * Shows a rank badge in one of two modes: a single label image, or a row of star, level,
 * multiplier and coin views from the inflated binding. setLevel picks the mode and the label
 * drawable, and setDefault swaps which group is visible. setDefault also makes the root visible
 * again, because setLevel hides the whole badge for levels that have no label drawable.
 */
package com.lanlatix.weparty.rank.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.rank.binding.GameLevelLabelBinding
import com.lanlatix.weparty.module.level.data.LuckyGameLevel
import com.lanlatix.weparty.rank.R

class GameLevelLabelView @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
		
		/**
		 * Passing true attaches the inflated layout to this view as it is created, so no separate
		 * addView is needed.
		 */
		private val binding = GameLevelLabelBinding.inflate(LayoutInflater.from(context), this, true)
		
		fun setLevel(level: Int? = 0, multiplier: Int? = 0) {
				// Only level 6 with a missing or non-zero multiplier shows the multiplier; everything else shows a label image
				if (level != 6 || multiplier == 0) {
						setDefault(true)

						if (level == LuckyGameLevel.LEVEL_4.value) {
								binding.ivLabel.setImageResource(R.drawable.rank_game_label_4)
								return
						}
						if (level == LuckyGameLevel.LEVEL_3.value) {
								binding.ivLabel.setImageResource(R.drawable.rank_game_label_3)
								return
						}
						if (level == LuckyGameLevel.LEVEL_2.value) {
								binding.ivLabel.setImageResource(R.drawable.rank_game_label_2)
								return
						}
						if (level == LuckyGameLevel.LEVEL_1.value) {
								binding.ivLabel.setImageResource(R.drawable.rank_game_label_1)
								return
						}
						
						// Levels with no matching drawable, such as 0, 5 or null, hide the badge
						// entirely; the next call that goes through setDefault shows it again.
						binding.root.isVisible = false
						return
				}
				
				// At level 6 with a null multiplier the text is left as it was, but the multiplier
				// group is still shown.
				multiplier?.let {
						// For example, 2500 becomes "x2.5k" and 999 becomes "x999"; the decimal
						// separator follows the default locale.
						if (it >= 1000) binding.tvMultiplier.text = "x%.1fk".format(it / 1000f)
						else binding.tvMultiplier.text = "x$it"
				}
				setDefault(false)
		}
		
		private fun setDefault(showLabel: Boolean) {
				binding.root.isVisible = true
				if (showLabel) {
						binding.ivLabel.isVisible = true
						binding.ivStar.isVisible = false
						binding.tvLevel.isVisible = false
						binding.tvMultiplier.isVisible = false
						binding.ivCoin.isVisible = false
				} else {
						binding.ivLabel.isVisible = false
						binding.ivStar.isVisible = true
						binding.tvLevel.isVisible = true
						binding.tvMultiplier.isVisible = true
						binding.ivCoin.isVisible = true
				}
		}
}
