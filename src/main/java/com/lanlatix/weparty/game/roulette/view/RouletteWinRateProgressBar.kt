package com.lanlatix.weparty.game.roulette.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.FireProgressBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.dpToPx
import com.lanlatix.weparty.game.R

/**
 * Shows a win rate as a horizontal progress bar with an indicator view
 * that moves along the bar as the rate changes.
 */
class RouletteWinRateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FireProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private var barWidth = 0f
    private val fireOffset = ResourceUtils.getDimension(R.dimen.game_roulette_progress_fire_width) -
            ResourceUtils.getDimension(R.dimen.game_roulette_progress_margin_start)

    /**
     * Win rate in range 0..1.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            postProgressUpdate(value)
        }

    fun postProgressUpdate(rate: Float) {
        // Posting defers the work until the bar has been laid out, so its width is measured rather
        // than 0.
        binding.progressBar.post {
            barWidth = binding.progressBar.width.toFloat()
            // The bar takes an integer 0..100; for example, 0.456 truncates to 45.
            binding.progressBar.setProgress((rate * 100).toInt())

            // Keep the indicator at the start until the filled part is wider than its offset
            val currentX = (rate * barWidth).toInt()
            val layoutParams = binding.fireSvgaView.layoutParams as LayoutParams
            if (currentX >= fireOffset) {
                // For example, rate 0.5 on a 200px bar with a 20px offset gives 100 - 20 + 4dp.
                layoutParams.marginStart = (currentX - fireOffset + 4f.dpToPx()).toInt().coerceAtLeast(0)
            } else {
                layoutParams.marginStart = 0
            }
            // Reassigning the params makes the new margin take effect.
            binding.fireSvgaView.layoutParams = layoutParams
        }
    }
}
