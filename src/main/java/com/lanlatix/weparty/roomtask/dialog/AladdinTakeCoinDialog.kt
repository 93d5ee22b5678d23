/*
 * Shows a coin reward, read from fragment arguments, as a full-screen dialog with a transparent
 * background. Tapping OK or close runs fadeOut, which shrinks the content toward the target point
 * from the arguments and fades it, then dismisses when the 400 ms move ends. initViews must read
 * the arguments before any tap, or fadeOut aims at 0,0; the window is resized in onStart.
 */
package com.lanlatix.weparty.roomtask.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.getLocation
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.roomtask.R
import roomtask.viewbinding.TaskRewardDialogBinding

class AladdinTakeCoinDialog: BaseDialogFragment(R.layout.dialog_aladdin_take_coin) {
    companion object {
        private const val TAG = "AladdinTakeCoinDialog"
    }

    private val binding: TaskRewardDialogBinding by viewBinding(TaskRewardDialogBinding::bind)
    private var coin: Long = 0
    private var fadeToX: Int = 0
    private var fadeToY: Int = 0

    // Shrinks the dialog content toward (fadeToX, fadeToY) while fading it out, then dismisses.
    private fun fadeOut() {
        val iconSizeDp = 36f
        val iconSizePx = ScreenUtils.dpToPx(iconSizeDp)
        // The scale takes the full-width content down to icon width; for example, 36 dp at density
        // 3 is 108 px, and on a 1080 px wide screen that gives 0.1.
        val iconSizeRatio = iconSizePx / ScreenUtils.screenWidth().toFloat()
        val root = binding.root.getLocation()
        // A top-left pivot keeps the top-left corner fixed while scaling, so the x and y offsets
        // move that corner exactly onto the target point.
        binding.root.pivotX = 0f
        binding.root.pivotY = 0f
        binding.root.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .scaleX(iconSizeRatio)
            .scaleY(iconSizeRatio)
            .xBy((fadeToX - root[0]).toFloat())
            .yBy((fadeToY - root[1]).toFloat())
            .setDuration(400)
            .withEndAction {
                dismiss()
            }
            .start()
        // The start delay is 400 - 133 = 267 ms, timed so the 133 ms fade ends together with the
        // 400 ms move.
        binding.root.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .alpha(0f)
            .setDuration(133)
            .setStartDelay(400 - 133)
            .start()
    }

    private fun resetDialogAttributes() {
        dialog?.apply {
            val window = window ?: return
            window.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this@AladdinTakeCoinDialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun initViews() {
        super.initViews()
        arguments?.apply {
            // Missing keys read as 0, which shows "+0" and sends the shrink toward the origin.
            coin = getLong("extra_coin")
            fadeToX = getInt("extra_fade_x")
            fadeToY = getInt("extra_fade_y")
        }
        binding.tvOk.setOnClickListener {
            fadeOut()
        }
        binding.ivClose.setOnClickListener {
            fadeOut()
        }
        binding.tvCoinsCount.text = "+" + coin
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, when the dialog and its window exist; if either is null, the
        // method returns without changing anything.
        resetDialogAttributes()
    }
}
