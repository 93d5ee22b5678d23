/*
 * Binds time-limited gift rows in a multi-type list and runs a countdown for each row. Binding
 * stores the item, fills in the icon, experience multiplier, name and price, draws the countdown
 * and starts a one-second repeating runnable posted on the countdown view. Attaching a row
 * restarts that loop and detaching stops it. Each tick redraws mm:ss and passes the expiry
 * timestamp to onExpiredTsChanged when the minute changes or a minute has passed. Tapping a row
 * marks it selected and passes its gift info to l.
 */
package com.lanlatix.weparty.gift.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.TimeLimitGiftItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.gift.data.TimeLimitGiftItemData
import com.lanlatix.weparty.module.gift.data.GiftInfo
import platform.TimeLimitGiftListener
import com.lanlatix.frame.base.createLazy
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.max

class TimeLimitGiftItemViewBinder(
    private val l: TimeLimitGiftListener,
    private val onExpiredTsChanged: (TimeLimitGiftItemData, Long) -> Unit
) : MultiTypeBinder<TimeLimitGiftItemData, TimeLimitGiftItemViewBinder.ViewHolder>() {

    /**
     * Restarts the countdown when a recycled row comes back on screen, since detaching removed the
     * posted runnable.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.startTimer()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = TimeLimitGiftItemBinding.inflate(inflater, parent ,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TimeLimitGiftItemData) {
        holder.bind(item)
    }

    /**
     * Removing the callback here keeps an off-screen row from ticking.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.stopTimer()
    }

    inner class ViewHolder(
        binding: TimeLimitGiftItemBinding
    ) : BaseViewHolder<TimeLimitGiftItemBinding>(binding) {
        // 本地保存礼物数据
        var giftItem: TimeLimitGiftItemData? = null
        val giftIconAnimator: GiftIconAnimator by createLazy { GiftIconAnimator(WeakReference(binding.icon)) }

        // 每秒重复执行的计时任务，只持有 View 的弱引用
        private inner class RepeatingTimer : Runnable {
            private var viewRef: WeakReference<View>? = null
            // 这里声明了一个可空的 Lambda 表达式
            private var condition: (() -> Boolean)? = null

            // 允许设置 condition
            fun setCondition(cond: (() -> Boolean)?) {
                condition = cond
            }

            override fun run() {
                // The tick ends without reposting if the view was collected or stopTimer cleared
                // the reference.
                val view = viewRef?.get() ?: return
                // 仅在视图仍然 attached 情况下继续
                if (!view.isAttachedToWindow) return

                // 调用以检查是否满足条件 -> 返回 true 表示继续
                val shouldContinue = condition?.invoke() == true
                // A null condition counts as false, so after stopTimer the loop ends even if a
                // tick was already queued.
                if (shouldContinue) {
                    // 每秒重复执行
                    view.removeCallbacks(this)
                    // Removing before posting keeps at most one pending copy of this runnable on
                    // the view.
                    view.postDelayed(this, 1000)
                }
            }

            fun setViewRef(ref: WeakReference<View>?) {
                viewRef = ref
            }
        }

        // 创建 timer 对象，后续可以动态改变其中的 condition
        private var timer = RepeatingTimer()

        // 记录上一次更新的时间戳和分钟
        var lastUpdateMs: Long = 0L
        /**
         * A computed minute count is never -1, so the first updateCountdown after a reset always
         * notifies.
         */
        var lastMinutes: Long = -1L

        init {
            // Reads giftItem at click time, so this listener, set once, follows whatever item is
            // currently bound.
            binding.root.setOnClickListener {
                giftItem?.giftInfo?.let { selectGift(it) }
            }
        }

        private fun selectGift(giftInfo: GiftInfo) {
            giftIconAnimator.start()
            binding.root.isSelected = true
            l.onGiftSelected(giftInfo)
        }

        fun startTimer() {
            // Does nothing until bind has stored an item.
            val gItem = this.giftItem ?: return
            val gInfo = gItem.giftInfo ?: return

            // 没有过期时间则停止计时
            if (gInfo.limitTimeGiftExpireTs <= 0) {
                // Clears any loop left from an item bound earlier to this recycled holder.
                stopTimer()
                return
            }

            // Resetting both markers makes the next tick notify again.
            lastUpdateMs = 0L
            lastMinutes = -1L

            // 给 timer 设置需要的数据
            timer.setViewRef(WeakReference(binding.countdownText))
            // 设置是否继续计时的条件
            timer.setCondition { updateCountdown() }

            // 先移除可能存在的旧 runnable
            binding.countdownText.removeCallbacks(timer)
            // 开始第一次执行
            binding.countdownText.postDelayed(timer, 1000)
        }


        @SuppressLint("SetTextI18n")
        fun bind(
            giftItem: TimeLimitGiftItemData,
        ) {
            // 根据外部传进来的 isSelected 来初始化动画状态
            if (giftItem.isSelected) {
                binding.root.isSelected = true
            } else {
                // Unselected rows stop the icon animation left from an earlier selection, while
                // selected rows keep theirs.
                giftIconAnimator.stop()
                binding.root.isSelected = false
            }
            this.giftItem = giftItem
            binding.icon.setImageUrl(giftItem.giftInfo.iconUrl)
            binding.expText.text = ResourceUtils.getString(R.string.common_exp)
                .plus("x")
                .plus(giftItem.giftInfo.limitTimeGiftExpAddMultiple)
            binding.nameText.text = giftItem.giftInfo.name
            binding.priceText.text = giftItem.giftInfo.price.toString()
            // Draws the text at once, because the first timer tick comes only after one second.
            updateCountdown()
            startTimer()
        }

        // 刷新倒计时文本，返回 true 表示需要继续计时
        private fun updateCountdown(): Boolean {
            if (giftItem?.giftInfo == null) return false
            val gInfo = giftItem?.giftInfo!!
            if (giftItem == null || gInfo.limitTimeGiftExpireTs <= 0) return false

            val now = System.currentTimeMillis()
            // Clamped at zero, so a past expiry shows 00:00 and ends the loop.
            val leftMs = max(0L, gInfo.limitTimeGiftExpireTs - now)
            // 直接转成分钟 分钟:秒钟 显示出来
            val totalMinutes = leftMs / 1000L / 60L
            // Example: leftMs 125,500 gives totalMinutes 2 and sec 5, shown as "02:05". Minutes
            // are not folded into hours, so 90 minutes left shows "90:00".
            val sec = leftMs / 1000L % 60

            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            val text = String.format(Locale.ENGLISH, "%02d:%02d", totalMinutes, sec)
            binding.countdownText.text = text

            // 距上次通知满一分钟或分钟数变化时通知外部
            if ((now - lastUpdateMs >= 60_000) || (lastMinutes != totalMinutes)) {
                // Going from 02:00 to 01:59 notifies at once, because the minute count changed.
                lastUpdateMs = now
                lastMinutes = totalMinutes
                onExpiredTsChanged(giftItem!!, gInfo.limitTimeGiftExpireTs)
            }
            // 剩余时间>0则返回 true，表示还需要继续更新
            return leftMs > 0
        }

        /**
         * Clearing the condition and view reference makes any tick still queued return early.
         */
        fun stopTimer() {
            // 置空引用并移除回调
            timer.setViewRef(null)
            timer.setCondition(null)
            binding.countdownText.removeCallbacks(timer)
        }
    }
}
