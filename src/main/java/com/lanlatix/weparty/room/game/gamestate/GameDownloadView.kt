/*
 * Overlays a download indicator on a game entrance, driven by repeated calls to bindDownloadState.
 * An in-progress state shows a progress bar with either an error text or formatted progress. The
 * downloading flag remembers that progress was seen, so a later finished state plays the finish
 * animation once. The finishing flag keeps further binds from hiding the overlay while that
 * animation runs.
 */
package com.lanlatix.weparty.room.game.gamestate

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.data.BaseViewModel
import app.game.data.FamilyJoinApplyItem
import app.room.binding.GameDownloadBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.Game

class GameDownloadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set while an unfinished download is on screen; a finished state seen without it just hides
     * the view.
     */
    private var downloading = false
    /**
     * True only between the start and end of the fade-out in playFinishAnimation.
     */
    private var finishing = false

    private val binding = GameDownloadBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setGone()
        // An empty listener makes the overlay clickable, so taps are consumed instead of reaching
        // views beneath it.
        binding.root.setOnClickListener { }
        binding.progress.max = 100
    }

    fun playFinishAnimation() {
        finishing = true
        binding.root.apply {
            setVisible()
            alpha = 1f
            // The overlay fades out over 250 ms after a 250 ms delay, so it disappears about 500
            // ms after the call. Meanwhile the download icon fades and the finish mark scales up
            // in the first 250 ms.
            animate().alpha(0f).setDuration(250).setStartDelay(250).setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    finishing = false
                    // The view is hidden only if it is still attached when the fade ends.
                    if (isAttachedToWindow) {
                        binding.root.setGone()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            }).start()
        }
        binding.svgaDownload.apply {
            alpha = 1f
            animate().alpha(0f).setDuration(250).start()
        }
        binding.downloadFinish.apply {
            setVisible()
            scaleX = 0f
            scaleY = 0f
            animate().scaleX(1f).scaleY(1f).setDuration(250).start()
        }
    }

    fun bindDownloadState(downloadState: BaseViewModel?, game: Game) {
        if (game.needDownloadResource && downloadState != null) {
            if (!downloadState.isStarted()) {
                binding.root.setGone()
                return
            } else {
                if (downloadState.isFinished()) {
                    // Example: a bind at 40% sets downloading, then a finished bind clears it and
                    // animates; a finished state on the first bind goes to the else branch
                    // instead.
                    if (downloading) {
                        downloading = false
                        binding.root.setVisible()
                        playFinishAnimation()
                    } else {
                        // Skipped during the fade-out so the finish animation is not cut short.
                        if (!finishing) {
                            binding.root.setGone()
                        }
                    }
                } else {
                    // Also resets the icon and finish mark, which playFinishAnimation may have
                    // faded or shown earlier.
                    downloading = true
                    binding.root.setVisible()
                    binding.svgaDownload.setVisible()
                    binding.svgaDownload.alpha = 1f
                    binding.downloadFinish.setGone()
                    // A null progress shows an empty bar.
                    binding.progress.setProgress(downloadState.progress() ?: 0)
                    if (downloadState.isError()) {
                        binding.tvDownload.text = ResourceUtils.getString(R.string.game_download_error)
                    } else {
                        binding.tvDownload.text = FamilyJoinApplyItem.formatProgress(downloadState.progress(), downloadState.downloadedSize(), downloadState.totalSize())
                    }
                }

                return
            }
        }
        // Reached when the game needs no resource download or no state is given.
        binding.root.setGone()
    }
}
