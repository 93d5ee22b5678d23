/*
 * Shows a countdown to the ranking reward and refreshes it once a second while the row is on
 * screen. Each holder's time view maps to a TimeUpdateTask in updateTasks. A bind writes the text
 * at once, hands the item to that task and posts the task one second later. The task then rewrites
 * the text and reposts itself every second. It stops on its own once the view is detached or
 * collected, or if it has no data, and attaching the view again schedules it anew.
 */
package com.lanlatix.weparty.rank.binder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.rank.binding.RankRewardTimeBinding
import app.rank.model.RankRewardTimeData
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.rank.R
import com.lanlatix.frame.base.createLazy
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import com.lanlatix.weparty.R as commonR

/**
 * Each holder this binder creates gets its own TimeUpdateTask, which keeps that holder's time
 * view.
 */
class RankRewardTimeViewBinder : MultiTypeBinder<RankRewardTimeData, BaseViewHolder<RankRewardTimeBinding>>() {

    /**
     * Posted on the time view itself, so it runs on the main thread and can be cancelled with
     * removeCallbacks(this).
     */
    private class TimeUpdateTask(reference: AppCompatTextView, private var data: RankRewardTimeData?) : Runnable {
        /**
         * Held weakly because the task is a value in updateTasks. A strong reference to its own
         * key view would keep the WeakHashMap from ever dropping the entry.
         */
        private val reference by createLazy { WeakReference(reference) }

        /**
         * Called on each bind so a recycled view counts down the newly bound item.
         */
        fun updateData(data: RankRewardTimeData?) {
            this.data = data
        }

        override fun run() {
            val view = reference.get() ?: return
            // Detaching ends the loop here; onViewAttachedToWindow restarts it.
            if (!view.isAttachedToWindow) return
            val data = data ?: return
            view.text = formatRemained(data)
            // Removing first leaves at most one pending post of this task.
            view.removeCallbacks(this)
            view.postDelayed(this, 1000L)
        }
    }

    /**
     * Keyed weakly by time view, so an entry goes away once its view is no longer referenced
     * elsewhere.
     */
    private val updateTasks = WeakHashMap<View, TimeUpdateTask>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RankRewardTimeBinding> {
        val binding = RankRewardTimeBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        // Created with null data, so it does nothing until onBindViewHolder supplies an item.
        ensureUpdateTask(binding)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RankRewardTimeBinding>, item: RankRewardTimeData) {
        // Set immediately so the row does not wait a second for its first text.
        holder.binding.tvRewardTime.text = formatRemained(item)
        updateTasks[holder.binding.tvRewardTime]?.updateData(item)
        scheduleUpdate(holder.binding.tvRewardTime)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<RankRewardTimeBinding>) {
        super.onViewAttachedToWindow(holder)
        scheduleUpdate(holder.binding.tvRewardTime)
    }

    private fun ensureUpdateTask(binding: RankRewardTimeBinding) {
        if (updateTasks[binding.tvRewardTime] == null) {
            updateTasks[binding.tvRewardTime] = TimeUpdateTask(binding.tvRewardTime, null)
        }
    }

    private fun scheduleUpdate(view: View) {
        val task = updateTasks[view] ?: return
        // Clears any pending run, so rebinding or reattaching does not start a second loop on the
        // same view.
        view.removeCallbacks(task)
        view.postDelayed(task, 1000L)
    }

    companion object {
        private fun formatRemained(data: RankRewardTimeData): SpannableStringBuilder {
            // The seconds elapsed since currentTimeS are subtracted from remainingTime, and the
            // result is clamped at zero. With remainingTime 100 and currentTimeS 1000, at 1030
            // seconds it gives 70; from 1100 on it stays 0.
            var remainedS = (data.remainingTime - (System.currentTimeMillis() / 1000 - data.currentTimeS)).coerceAtLeast(0L)
            // Less than one day shows only a clock; a day or more shows days plus a clock, so 89700
            // gives 1 day and 3300 seconds.
            return if (remainedS < 86400L) {
                val text = TimeUtils.formatDuration((remainedS % 86400L) * 1000L)
                val formatted = ResourceUtils.getString(R.string.rank_reward_time_remained, text)
                val stringBuilder = SpannableStringBuilder(formatted)
                // Finds where the duration landed in the localized string, so only that part is
                // colored. If it is not found, the text stays uncolored.
                val index = formatted.indexOf(text)
                if (index >= 0) {
                    stringBuilder.safeSetSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(commonR.color.color_FFFFED10)),
                        index, index + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                stringBuilder
            } else {
                val days = remainedS / 86400L
                remainedS %= 86400L
                val sDays = days.toString()
                val sHours = TimeUtils.formatDuration((remainedS * 1000L))
                val formatted = ResourceUtils.getString(R.string.rank_reward_time_remained_days, sDays, sHours)
                val stringBuilder = SpannableStringBuilder(formatted)

                var index = formatted.indexOf(sDays, 0)
                if (index >= 0) {
                    stringBuilder.safeSetSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(commonR.color.color_FFFFED10)),
                        index, index + sDays.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Searching from just past the day count stops the clock text from matching at
                // that same spot when it starts with the same digits.
                index = formatted.indexOf(sHours, index + 1)
                if (index >= 0) {
                    stringBuilder.safeSetSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(commonR.color.color_FFFFED10)),
                        index, index + sHours.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                stringBuilder
            }
        }
    }
}
