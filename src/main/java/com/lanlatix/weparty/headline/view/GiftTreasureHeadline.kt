/*
 * Shows a treasure-gift global notification as a banner with a seconds countdown. bindGiftTreasure
 * stores the notify and starts the countdown. It also fills in the avatar, a message with the
 * nickname colored, a gift image chosen by reward level, and a go button that dismisses the
 * headline and opens the room. The countdown is recomputed from the notify's timestamp by
 * syncCountdown and then counts down one second at a time through a runnable posted on this view.
 * Attaching to a window resyncs the countdown, and detaching or stopAnimation cancels the pending
 * tick.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import app.gift.notify.TreasureGiftGlobalNotify
import headline.binding.GiftTreasureBinding
import headline.HeadlineOpListener
import kotlin.math.max
import app.ui.utils.setGone
import app.ui.utils.setVisible

class GiftTreasureHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {

    private val binding = GiftTreasureBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This holds the last bound notify, kept so syncCountdown can recompute the countdown after a
     * reattach. While it is null, syncCountdown does nothing.
     */
    private var headlineInfo: TreasureGiftGlobalNotify? = null
    /**
     * This value can go negative when the notify is already older than the window, and in that
     * case the countdown text is hidden.
     */
    private var countdownSeconds: Long = 0
    var headlineOpListener: HeadlineOpListener? = null

    /**
     * Keeping one runnable instance lets removeCallbacks find and cancel the exact pending tick.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            tickCountdown()
        }
    }

    /**
     * The headline is dismissed even when there is no current activity, and in that case the
     * navigation is skipped.
     */
    private fun openRoomFromHeadline(info: TreasureGiftGlobalNotify) {
        headlineOpListener?.dismissHeadline()
        val activity = AppUtil.currentActivity() ?: return
        Router.navigate(activity, "/room")
            .withExtra("extra_enter_room_info", EnterRoomInfo(info.roomId, "extra_enter_room_from"))
            .start()
    }

    /**
     * Starting from 3, the view shows 3, then 2 and 1 a second apart, and one second after that
     * the text is hidden. That happens because the tick that reaches 0 is followed at once by
     * scheduleTick hiding the text.
     */
    private fun tickCountdown() {
        countdownSeconds--
        updateCountdownView()
        scheduleTick()
    }

    private fun cancelCountdown() {
        removeCallbacks(countdownRunnable)
    }

    private fun scheduleTick() {
        // Once the count reaches zero or below, the countdown stops posting ticks, and the text is
        // hidden if the view is on screen.
        if (countdownSeconds <= 0) {
            if (isAttachedToWindow) {
                binding.tvCountdown.setGone()
            }
            return
        }
        // Removing any pending tick before posting keeps only one tick queued, so calling
        // syncCountdown from both bind and attach does not make the countdown run at double speed.
        removeCallbacks(countdownRunnable)
        postDelayed(countdownRunnable, 1000L)
    }

    fun updateCountdownView() {
        // Updates made while detached are skipped, and onAttachedToWindow resyncs the text from
        // the timestamp.
        if (!isAttachedToWindow) return
        if (countdownSeconds >= 0) {
            binding.tvCountdown.setVisible()
            binding.tvCountdown.text = max(0L, countdownSeconds).toString()
        } else {
            binding.tvCountdown.setGone()
        }
    }

    fun syncCountdown() {
        val info = headlineInfo ?: return
        // The countdown runs for 11 seconds from the notify's timestamp.
        val streamDuration = 11000L
        // Elapsed time is clamped at zero, so a timestamp ahead of the local clock never gives
        // more than the full window.
        val elapsedDuration = max(0L, System.currentTimeMillis() - info.timestamp)
        val remainingDuration = streamDuration - elapsedDuration
        // Integer division drops the fraction. For example, with a timestamp 2300 ms old, the
        // remaining time is 8700 ms and the count is 8.
        countdownSeconds = remainingDuration / 1000L
        updateCountdownView()
        scheduleTick()
    }

    fun bindGiftTreasure(giftTreasureInfo: TreasureGiftGlobalNotify?) {
        giftTreasureInfo ?: return
        headlineInfo = giftTreasureInfo
        syncCountdown()
        binding.avatarIv.setImageUrl(giftTreasureInfo.avatar)
        val content = ResourceUtils.getString(R.string.headline_gift_treasure, giftTreasureInfo.nickName)
        val spanContent = SpannableStringBuilder(content)
        val nameColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFDC7B)
        spanContent.applySpan(ForegroundColorSpan(nameColor), giftTreasureInfo.nickName)
        binding.tvContent.text = spanContent
        binding.btnGo.text = ResourceUtils.getString(R.string.headline_go)
        binding.btnGo.setOnClickListener { openRoomFromHeadline(giftTreasureInfo) }
        // Reward levels 1 and 2 have their own images, and any other value, including 0, uses the
        // level-3 image.
        binding.ivGift.setImageResource(when(giftTreasureInfo.rewardLevel) {
            1 -> com.lanlatix.weparty.R.drawable.common_gift_packet_level_1
            2 -> com.lanlatix.weparty.R.drawable.common_gift_packet_level_2
            else -> com.lanlatix.weparty.R.drawable.common_gift_packet_level_3
        })
        binding.svgaBg.setVisibility(View.VISIBLE)
        binding.svgaBg.setAsset("headline_gift_treasure_global.svga")

    }

    fun stopAnimation() {
        // This cancels the tick but keeps headlineInfo, so a later attach or syncCountdown
        // restarts the countdown from the notify's timestamp.
        binding.svgaBg.stopAnimation(true)
        cancelCountdown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resyncing recomputes the count from the timestamp instead of resuming the stored count,
        // so time spent detached is subtracted.
        syncCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the runnable from rescheduling itself on a view that is no longer
        // shown.
        cancelCountdown()
    }

    companion object
}
