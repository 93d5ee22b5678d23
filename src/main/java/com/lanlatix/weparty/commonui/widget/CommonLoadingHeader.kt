/*
 * A pull-to-refresh header that turns an icon while the user drags and switches to an SVGA
 * animation once refreshing starts. isLoading splits the two phases: onStartAnimator sets it and
 * shows the SVGA, and onMoving turns the icon only while it is clear. resetProgress returns to the
 * icon, called either by the SVGA's finish callback or by a delayed fallback runnable.
 */
package com.lanlatix.weparty.commonui.widget

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import binding.LoadingHeaderBinding
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.opensource.svgaplayer.SVGACallback
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class CommonLoadingHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    topMargin: Int? = null
) : SimpleComponent(context, attrs, 0), RefreshHeader {
    private val binding = LoadingHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A single instance, so the finish callback can cancel exactly the runnable that was posted.
     */
    private val resetRunnable = Runnable { resetProgress() }
    private var isLoading: Boolean = false


    init {
        // topMargin is applied as top padding; null means no padding.
        binding.root.setPadding(0, topMargin ?: 0, 0, 0)
    }

    fun resetProgress() {
        isLoading = false
        setInvisible(binding.progressSvga)
        setVisible(binding.progressIv)
        binding.progressIv.rotation = 0f
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        // This flag stops onMoving from rotating the icon while the SVGA is shown.
        isLoading = true
        // 显示 SVGA
        setInvisible(binding.progressIv)
        setVisible(binding.progressSvga)
        binding.progressSvga.startAnimation()
        binding.progressSvga.setCallback(object : SVGACallback {
            override fun onFinished() {
                // Cancels the fallback so it cannot fire after this reset has already happened.
                binding.progressSvga.removeCallbacks(resetRunnable)
                resetProgress()
            }
        })
        // Fallback that resets after 1700 ms even if the SVGA never reports finishing.
        binding.progressSvga.postDelayed(resetRunnable, SVGA_DURATION)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // SVGA 播放过程中不接收下拉的旋转处理
        if (isLoading) {
            return
        }
        if (binding.progressIv.isVisible.not()) {
            setVisible(binding.progressIv)
            setInvisible(binding.progressSvga)
        }
        // Example: a percent of 0.5 gives 180 degrees; past 1.0 during an over-pull, the icon
        // keeps turning beyond a full turn.
        binding.progressIv.rotation = percent * 360
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The refresh layout waits this many milliseconds before it closes the header.
        return FINISH_DURATION
    }

    companion object {

        private const val FINISH_DURATION = 1500

        // Svga 动画播放时长
        private const val SVGA_DURATION = 1700L
    }
}
