/*
 * Shows a rocket entrance whose progress bar, bar colours and rocket image follow a level and a
 * progress value. updateProgress stores whichever values changed, recolours the bar on a level
 * change and then calls refreshState. refreshState picks between a looping animated asset and a
 * static level icon. currentAsset records which asset is loaded, so repeated updates do not
 * restart the animation.
 */
package com.lanlatix.weparty.room.game.rocket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.RoomRocketEntranceBinding
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import rocketres.RocketAssets

class RoomRocketEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    val binding = RoomRocketEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    private var progress: Int = 0
    private var level: Int = 0
    private var currentAsset: String = ""

    /**
     * With progress and level both 0, this shows the static icon for level 0 and the level-0 bar
     * colours.
     */
    init {
        refreshState()
        updateProgressColors(null)
    }

    private fun showSvgaRocket() {
        val assetName = RocketAssets.assetName(level)
        // Returns early when the same asset is already loaded, so updates within one level keep
        // the running animation going.
        if (currentAsset == assetName) return
        binding.ivRocket.setInvisible()
        binding.svgaRocket.setVisible()
        binding.svgaRocket.loops = -1
        currentAsset = assetName
        binding.svgaRocket.setAsset(assetName)
    }

    /**
     * A null argument keeps the stored value. For example, updateProgress(null, 92) moves the bar
     * to 92 and switches to the animation without touching the colours.
     */
    fun updateProgress(level: Int?, progress: Int?) {
        if (progress != null && progress != this.progress) {
            this.progress = progress
            binding.progressBar.setProgress(progress)
        }
        if (level != null && level != this.level) {
            this.level = level
            updateProgressColors(progress)
        }
        refreshState()
    }

    private fun refreshState() {
        // Near completion the animated rocket is shown, unless the top level is already full
        if (progress != 100 || level != RocketLevel.LEVE5.level) {
            // For example, progress 95 at any level gives the animation, and so does progress 100
            // at a level other than LEVE5. Progress 100 at LEVE5 falls through to the static icon.
            if (progress >= 90) {
                showSvgaRocket()
                return
            }
        }
        binding.ivRocket.setVisible()
        binding.svgaRocket.clear()
        currentAsset = ""
        binding.svgaRocket.setInvisible()
        binding.ivRocket.setImageResource(RocketAssets.levelIcon(level))
    }

    private fun updateProgressColors(progress: Int?) {
        binding.progressBar.setBarColor(ResourceUtils.getColor(RocketAssets.levelColor(level)), ResourceUtils.getColor(R.color.white))
        // QMUI's bar draws one progress colour: the gradient's end.
        binding.progressBar.setProgressColor(RocketAssets.gradientColor(level).last())
    }
}
