/*
 * Shows a treasure-sent chat message with a seconds countdown that runs only while the row is
 * attached and only for messages received within the last 10 seconds. Binding stores the
 * CountdownContent in the holder, attaching the view starts a CountDownTimer, and detaching
 * cancels it. Each tick writes the remaining seconds back into that content object, so a later
 * bind or reattach resumes from the last count rather than from the original value.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.TreasureCountdownBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import chat.content.ChatMessage
import chat.content.CountdownContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R
import kotlin.math.abs

class TreasureCountdownBinder :
    MultiTypeBinder<ChatMessage, TreasureCountdownBinder.CountdownViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CountdownViewHolder {
        val binding = TreasureCountdownBinding.inflate(inflater, parent, false)
        return CountdownViewHolder(binding)
    }

    override fun onViewDetachedFromWindow(holder: CountdownViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancelling on detach stops ticks from updating a view that has scrolled off screen.
        holder.cancelCountdown()
    }

    override fun onViewAttachedToWindow(holder: CountdownViewHolder) {
        super.onViewAttachedToWindow(holder)
        // startCountdown returns early when a timer already exists, so an attach right after bind
        // does not start a second timer.
        holder.startCountdown()
    }

    override fun onBindViewHolder(
        holder: CountdownViewHolder,
        item: ChatMessage
    ) {
        holder.bind(item)
    }

    inner class CountdownViewHolder(binding: TreasureCountdownBinding) :
        BaseViewHolder<TreasureCountdownBinding>(binding) {
        private var countDownTimer: CountDownTimer? = null
        private var message: CountdownContent? = null
        fun bind(message: ChatMessage) {
            // The previous item's timer is cancelled first so it cannot keep writing into this
            // reused view.
            cancelCountdown()
            this.message = message.content as? CountdownContent
            if (this.message == null) return
            binding.tvTitle.text = ResourceUtils.getString(R.string.room_gift_treasure_sent_msg)
            val currentTime = System.currentTimeMillis()
            val createTime = this.message?.sendNotify?.receiveNotifyTime ?: 0L
            // abs treats a receive time in the future the same as one in the past; for example, a
            // message received 12,000 ms ago hides the countdown, and a missing time of 0 always
            // falls outside the window.
            if (abs(currentTime - createTime) > 10_000L) { // 间隔超过 10s 停止倒计时
                binding.tvCountdown.setGone()
                cancelCountdown()
                return
            }
            val remainSeconds = this.message?.remainSeconds ?: 0L
            if (remainSeconds <= 0) {
                binding.tvCountdown.setGone()
                cancelCountdown()
            } else {
                binding.tvCountdown.setVisible()
                binding.tvCountdown.text = remainSeconds.toString()
                // The timer is started here as well as on attach, and the null check in
                // startCountdown keeps those two calls from creating two timers.
                startCountdown()
            }
        }

        fun cancelCountdown() {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        fun startCountdown() {
            val currentTime = System.currentTimeMillis()
            val createTime = message?.sendNotify?.receiveNotifyTime ?: 0L
            if (abs(currentTime - createTime) > 10_000L) { // 间隔超过 10s 停止倒计时
                binding.tvCountdown.setGone()
                cancelCountdown()
                return
            }

            // A null message ends here; the timer length is remainSeconds times 1000 ms, ticking
            // every second, so 5 seconds gives 5000 ms.
            val total = message?.remainSeconds ?: return
            if (countDownTimer != null) return
            countDownTimer = object : CountDownTimer(total * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 4,700 ms left shows 4.
                    val remain = millisUntilFinished / 1000L
                    binding.tvCountdown.setVisible()
                    binding.tvCountdown.text = remain.toString()
                    // Saving the value into the shared content lets a later bind or startCountdown
                    // continue from this count.
                    message?.remainSeconds = remain

                }

                override fun onFinish() {
                    // The countdown view stays hidden after the timer finishes, until a later bind
                    // or tick shows it again.
                    binding.tvCountdown.setGone()
                }
            }.start()
        }
    }
}
