/*
 * Combo-send button that counts down a three-second ring and hides itself when the ring runs out.
 * A tap reports one combo and restarts the full countdown. A long press repeats combo reports
 * every 180 ms until release, which restarts the countdown. When the countdown ends, the listener
 * gets onComboHide and all animation, repetition and vibration stop.
 */
package com.lanlatix.weparty.module.gift.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.GiftComboBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.removeCallbacks as cancelRunnable
import com.lanlatix.frame.util.post as postRunnable
import com.lanlatix.frame.util.postDelayed as postRunnableDelayed
import com.lanlatix.weparty.R

class SendGiftComboView : ConstraintLayout , View.OnClickListener , View.OnLongClickListener , View.OnTouchListener {

    val binding = GiftComboBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: SendGiftComboListener? = null

    private var progressAnimator: ValueAnimator? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    private val vibrator by lazy { AppUtil.getSystemService("vibrator") as Vibrator? }


    /**
     * Hidden until show() is called.
     */
    init {
        setGone()
        setOnClickListener(this)
        setOnLongClickListener(this)
        setOnTouchListener(this)
    }

    override fun onClick(v: View) {
        resetProgress()
        listener?.onCombo()
        playBounce()
        startProgressAnimation(3000L)
        vibrate()
    }


    /**
     * Each run reports a combo, pulses the button and schedules itself again after 180 ms. It
     * stops once the view is no longer visible or the runnable is cancelled.
     */
    private val comboRunnable: Runnable = object : Runnable {
        override fun run() {
            if (visibility == VISIBLE) {
                listener?.onCombo()
                pulseCombo()
                postRunnableDelayed(this, 180L)
            }
        }
    }

    /**
     * Stops the countdown so the button cannot hide during the hold. Cancelling before posting
     * keeps a single repeat chain, and returning false lets the click still run on release.
     */
    override fun onLongClick(v: View?): Boolean {
        resetProgress()
        cancelRunnable(comboRunnable)
        postRunnable(comboRunnable)
        return false
    }

    /**
     * Lifting, cancelling or leaving the touch restarts the full countdown and ends the repeat
     * chain.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_OUTSIDE) {
            startProgressAnimation(3000L)
            cancelRunnable(comboRunnable)
        }

        return false
    }

    /**
     * Maps progress 0 to 100 onto the ring: the start angle is 360*progress/100 - 90 and the
     * remaining arc is 100 - progress. For example, 25 gives angle 0 and arc 75.
     */
    private fun setProgress(progress: Int) {
        binding.progressBar.setStartDegree((360 * (progress / 100f) - 90f).toInt())
        binding.progressBar.setProgress(100 - progress)
    }

    private fun startProgressAnimation(duration: Long) {
        progressAnimator?.cancel()
        // Starts part-way so the ring matches the remaining time. For example, duration 1500
        // starts at (3000-1500)/3000*100 = 50 and runs from 50 to 100 over 1.5 s, while 3000
        // starts at 0.
        progressAnimator = ValueAnimator.ofInt(((3000L - duration).toFloat()/3000L*100).toInt(), 100)
        progressAnimator?.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            setProgress(progress)
            if (progress == 100) {
                onComboFinished()
            }
        }
        progressAnimator?.setDuration(duration)
        progressAnimator?.start()

    }

    fun show(giftCount: Int, lastCountDownTime: Long) {
        setVisible()
        // Counts of 100 or more switch to the second button image; lastCountDownTime is the
        // remaining countdown in milliseconds.
        binding.comboIcon.setImageResource(if(giftCount >= 100) R.drawable.gift_combo_btn_2 else R.drawable.gift_combo_btn)
        startProgressAnimation(lastCountDownTime)
        setComboCount(giftCount)
    }

    fun setComboCount(giftCount: Int) {
        binding.comboTipText.text =  "x$giftCount"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelVibration()
        progressAnimator?.cancel()
        listener = null
    }

    fun pulseCombo() {
        if (visibility != VISIBLE)
            return

        binding.comboButton.animate().cancel()
        binding.comboButton.scaleX = 0.9f
        binding.comboButton.scaleY = 0.9f
        // Grows to full size in 90 ms and then shrinks back to 0.9, so each repeat ends at the
        // pressed scale.
        binding.comboButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(90L).withEndAction {
            scaleDownButton()
        }.start()
        vibrate()
    }

    fun resetProgress() {
        progressAnimator?.cancel()
        setProgress(0)
    }

    /**
     * Notifies the listener first, then stops animations, repeats and vibration and hides the
     * button.
     */
    fun onComboFinished() {
        listener?.onComboHide()
        binding.comboButton.animate().cancel()
        binding.progressBar.setProgress(0)
        resetProgress()
        cancelRunnable(comboRunnable)
        setGone()
        cancelVibration()
    }

    private fun scaleDownButton() {
        binding.comboButton.animate().scaleX(0.9f).scaleY(0.9f).setDuration(90L).start()
    }

    fun playBounce() {
        if (visibility != VISIBLE)
        return

        setVisible()
        binding.comboButton.animate().cancel()
        binding.comboButton.scaleX = 0.9f
        binding.comboButton.scaleY = 0.9f
        binding.comboButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start()

    }

    fun setOnSendGiftComboListener(listener: SendGiftComboListener?) {
        this.listener = listener
    }


    /**
     * Buzzes for 50 ms when the device has a vibrator; exceptions are swallowed so they do not
     * interrupt sending.
     */
    private fun vibrate() {
        try {
            if (vibrator?.hasVibrator() == true)
                vibrator?.vibrate(50)
        } catch (e: Exception) {
        }
    }

    private fun cancelVibration() {
        try {
            vibrator?.cancel()
        } catch (e: Exception) { }
    }

    companion object
}
