/*
 * Shows a mic-grab button whose label counts down whole seconds, then becomes clickable and shows
 * the caller's text. A separate progress bar drains over a later time window. startCountdown
 * clears any earlier run, posts textTicker at each second boundary, and either schedules
 * progressTicker or starts the drain at once. The tickers and the animator all read the
 * countdownEnd and endTime fields. A click runs the caller's action, plays the button sound and
 * runs the press bounce.
 */
package com.lanlatix.weparty.room.migrab.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import viewbinding.MicGrabButtonBinding
import app.ui.utils.dpToPx
import app.ui.utils.gone
import app.ui.utils.visible
import com.lanlatix.weparty.module.eldevia.EldeViaModule
import com.lanlatix.weparty.module.eldevia.data.EldeViaSound
import com.lanlatix.weparty.room.R
import kotlin.math.ceil

/**
 * 抢麦按钮
 */
class EldeViaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MicGrabButtonBinding.inflate(LayoutInflater.from(context), this)

    /** 点击事件回调 */
    var clickAction: (() -> Unit)? = null

    /** 默认文案 */
    private var defaultText: CharSequence? = null

    /** 进度条结束时间 */
    private var endTime: Long = 0L

    /** 进度条动画 */
    private var progressAnimator: ValueAnimator? = null

    /**
     * This block runs before the later property initializers (countdownEnd, textTicker,
     * progressTicker, pressAnimator), so the style reading may touch only binding.
     */
    init {
        readStyleAttributes(context, attrs)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor the styled text size is not applied.
        if (isInEditMode) return
        context.obtainStyledAttributes(attrs, R.styleable.EldeViaButton, 0, 0).apply {
            // Without an EldeViaButton_textSize attribute, the countdown text falls back to 45dp
            // converted to pixels.
            val textSize = getDimensionPixelSize(R.styleable.EldeViaButton_textSize, dpToPx(45))
            binding.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            recycle()
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountdown(
        seconds: Long,
        text: CharSequence?,
        lightTime: Long,
        progressTime: Long,
        action: () -> Unit
    ) {
        // Clears the previous run first, so its queued ticks and animator cannot overwrite the new
        // countdown.
        resetState()
        val startTime = System.currentTimeMillis()
        // The deadline is wall-clock milliseconds; for example, seconds = 3 puts it 3000 ms ahead.
        countdownEnd = System.currentTimeMillis() + seconds * 1000L
        defaultText = text
        clickAction = action
        if (seconds <= 0L) {
            isClickable = true
            binding.countdownText.text = text
            setOnClickListener {
                action()
                EldeViaModule.playSound(EldeViaSound.BUTTON)
                pressAnimator.start()
            }
        } else {
            // The listener is set now, but the button stays unclickable until a tick finds less
            // than 16 ms left.
            isClickable = false
            setOnClickListener {
                action()
                EldeViaModule.playSound(EldeViaSound.BUTTON)
                pressAnimator.start()
            }
            updateCountdownText()
            scheduleTicks(countdownEnd - System.currentTimeMillis())
        }
        // endTime is start + (progressTime + lightTime) seconds. For example, progressTime 3 and
        // lightTime 5 show no bar for 3 s, then progressTicker drains it over the remaining ~5 s.
        // With progressTime 0 the drain starts immediately over lightTime.
        val progressTimeMs = progressTime * 1000L
        endTime = startTime + progressTimeMs + lightTime * 1000L
        if (progressTime > 0L) {
            postDelayed(progressTicker, progressTimeMs)
        } else {
            startProgress(endTime - System.currentTimeMillis())
        }
    }

    /** 倒计时结束时间 */
    private var countdownEnd = 0L

    /** 文案更新 Runnable */
    private val textTicker = Runnable {
        // Ticks that fire after detach do nothing, so the label keeps its last value.
        if (isAttachedToWindow) {
            updateCountdownText()
        }
    }

    /** 进度条更新Runnable */
    private val progressTicker = Runnable {
        if (isAttachedToWindow) {
            startProgress(endTime - System.currentTimeMillis())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops every queued text tick and stops the drain animation.
        removeCallbacks(textTicker)
        progressAnimator?.cancel()
    }

    /**
     * remain is in milliseconds. Animating the bar from remain down to 0 over remain ms keeps its
     * progress equal to the milliseconds left, so 5000 counts down to 0 over 5 s.
     */
    private fun startProgress(remain: Long) {
        progressAnimator?.cancel()
        // A window that has already passed hides the bar instead of animating it.
        if (remain <= 0L) {
            binding.vProgress.gone()
            return
        }
        binding.vProgress.visible()
        binding.vProgress.max = remain.toInt()
        progressAnimator = ValueAnimator.ofInt(remain.toInt(), 0).apply {
            addUpdateListener {
                val progress = it.animatedValue as Int
                binding.vProgress.progress = progress
                if (progress <= 16) {
                    binding.vProgress.gone()
                }
            }
        }
        progressAnimator?.duration = remain
        progressAnimator?.start()
    }

    /**
     * Shows the seconds left rounded up, so 2300 ms left reads 3. Under 16 ms left, it restores
     * defaultText and enables clicks.
     */
    private fun updateCountdownText() {
        val remain = countdownEnd - System.currentTimeMillis()
        if (remain < 16L) {
            isClickable = true
            binding.countdownText.text = defaultText
        } else {
            isClickable = false
            binding.countdownText.text = ceil(remain / 1000f).toInt().toString()
        }
    }

    /**
     * Aligns ticks to second boundaries: remain 2300 gives offset 300 and ticks 2. Ticks are
     * posted at 300, 1300 and 2300 ms, showing 2, then 1, then defaultText.
     */
    private fun scheduleTicks(remain: Long) {
        if (remain <= 16L) {
            isClickable = true
            binding.countdownText.text = defaultText
            return
        }
        val offset = remain % 1000L
        postDelayed(textTicker, offset)
        val ticks = remain / 1000L
        // The last tick lands exactly at the deadline, and that tick switches the label back and
        // makes the button clickable.
        for (index in 1L..ticks) {
            postDelayed(textTicker, offset + 1000L * index)
        }
    }

    private fun resetState() {
        if (isAttachedToWindow) {
            binding.vProgress.gone()
        }
        // removeCallbacks drops every queued copy of the runnable, so all the text ticks posted by
        // scheduleTicks are removed at once.
        removeCallbacks(textTicker)
        removeCallbacks(progressTicker)
        progressAnimator?.cancel()
        defaultText = null
        clickAction = null
        countdownEnd = 0L
        endTime = 0L
    }

    /** 点击动画 */
    private val pressAnimator = AnimatorSet().apply {
        // The bounce plays on each click: both axes jump to 0.92 and grow to 1.06, then settle
        // back to 1.0, with the two phases run one after the other.
        playSequentially(
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(this@EldeViaButton, View.SCALE_X, 0.92f, 1.06f),
                    ObjectAnimator.ofFloat(this@EldeViaButton, View.SCALE_Y, 0.92f, 1.06f)
                )
                duration = 100L
            },
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(this@EldeViaButton, View.SCALE_X, 1.06f, 1.0f),
                    ObjectAnimator.ofFloat(this@EldeViaButton, View.SCALE_Y, 1.06f, 1.0f)
                )
                duration = 100L
            }
        )
        duration = 200L
    }

    companion object
}
