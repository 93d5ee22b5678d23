/*
 * Pull-to-refresh header that turns a static image as the user drags and swaps to an SVGA
 * animation while refreshing. Rotation is 360 degrees times the drag percent, so a drag of 0.25
 * gives 90 degrees. When refreshing starts, the SVGA shows and plays, and resetProgress is
 * scheduled as a fallback. Whichever arrives first, the SVGA finished callback or the 1700 ms
 * runnable, restores the image at -90 degrees and clears the refreshing flag.
 */
package com.lanlatix.weparty.party.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.RotateHeaderBinding
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.opensource.svgaplayer.SVGACallback
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader

class RotateHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleComponent(context, attrs, 0), RefreshHeader {

    private val binding = RotateHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * While true, onMoving neither rotates nor re-shows the image, so the playing SVGA is left
     * alone.
     */
    private var isRefreshing = false

    private val resetRunnable = Runnable {
        resetProgress()
    }

    private fun resetProgress() {
        isRefreshing = false
        binding.progressSvga.setInvisible()
        binding.progressIv.setVisible()
        binding.progressIv.rotation = -90f
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        isRefreshing = true
        binding.progressIv.setInvisible()
        binding.progressSvga.setVisible()
        binding.progressSvga.startAnimation()
        binding.progressSvga.setCallback(object : SVGACallback {
            override fun onFinished() {
                // Cancels the pending fallback so that resetProgress runs only once per refresh.
                binding.progressSvga.removeCallbacks(resetRunnable)
                resetProgress()
            }
        })
        // Reset anyway if the animation callback does not arrive in time
        binding.progressSvga.postDelayed(resetRunnable, 1700)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        if (isRefreshing) {
            return
        }
        // Swaps the views only when the image is hidden, for example after an earlier refresh.
        if (binding.progressIv.visibility != VISIBLE) {
            binding.progressIv.setVisible()
            binding.progressSvga.setInvisible()
        }
        binding.progressIv.rotation = 360f * percent
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returns 1500 ms to the layout as the finish duration before the header closes.
        return 1500
    }

    companion object
}
