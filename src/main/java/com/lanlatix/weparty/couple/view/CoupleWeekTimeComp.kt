/*
 * Shows a countdown to an end time as day, hour, minute and second fields, refreshed once per
 * second by an Android CountDownTimer. startCountDown creates and starts a timer only when none is
 * stored yet. cancelCountDown stops the timer but keeps the reference, so a later startCountDown
 * returns without starting a new one. Each tick turns the time left into two-digit strings and
 * writes them to the layout only while the host is attached.
 */
package com.lanlatix.weparty.couple.view

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import databinding.LayoutCoupleWeekTimeBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CoupleWeekTimeComp(lifecycleOwner: LifecycleOwner, private val layoutCoupleWeekTime: LayoutCoupleWeekTimeBinding) : ViewComponent(lifecycleOwner) {
    private var countDownTimer: CountDownTimer? = null

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * An end time at or before now gives a non-positive duration, so the timer finishes at once
     * and the empty onFinish leaves the fields unchanged.
     */
    fun startCountDown(endTimeMills: Long) {
        countDownTimer?.let {
            return
        }
        // The timer runs for the time left until endTimeMills, which each tick then shows.
        countDownTimer = WeekCountDownTimer(endTimeMills - Calendar.getInstance().timeInMillis, this)
        countDownTimer!!.start()
    }

    private class WeekCountDownTimer(endTimeMills: Long, private val comp: CoupleWeekTimeComp) :
        CountDownTimer(endTimeMills, 1000) {
        override fun onFinish() = Unit

        override fun onTick(millisUntilFinished: Long) {
            // Days, hours and minutes come from millisUntilFinished. 90,061,000 ms gives 1 day, 25−24
            // = 1 hour, 1501−1500 = 1 minute.
            var leftTimeInMilliseconds = millisUntilFinished
            val zhanDay = TimeUnit.MILLISECONDS.toDays(leftTimeInMilliseconds).toLong()
            val zhanHour =
                TimeUnit.MILLISECONDS.toHours(leftTimeInMilliseconds) - TimeUnit.DAYS.toHours(zhanDay)
            val zhanMinute = TimeUnit.MILLISECONDS.toMinutes(leftTimeInMilliseconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(leftTimeInMilliseconds)
            )
            // Seconds come from millisUntilFinished rounded to the nearest second.
            // 3,661,400 ms gives 3661 s, then 1 h 1 min 1 s.
            val totalDiffInSeconds = (Math.rint(millisUntilFinished / 1000.0)).toInt()
            // Of this split only seconds reaches the view; the day, hour and minute fields come
            // from the truncated values above.
            val hours = totalDiffInSeconds / 3600
            val minutes = (totalDiffInSeconds - hours * 3600) / 60
            val seconds = totalDiffInSeconds - hours * 3600 - minutes * 60

            var mday = "${zhanDay}"
            var mhour = "${zhanHour}"
            var mminute = "${zhanMinute}"
            var msecond = "${seconds}"
            // Single digits get a leading zero, so 5 becomes 05, while a day count of 100 or more
            // keeps all of its digits.
            if (mday.length == 1) mday = "0$mday"
            if (mhour.length == 1) mhour = "0$mhour"
            if (mminute.length == 1) mminute = "0$mminute"
            if (msecond.length == 1) msecond = "0$msecond"

            // Text is written only while isHostAttached is true.
            if (comp.isHostAttached) {
                comp.layoutCoupleWeekTime.tvDay.text = mday
                comp.layoutCoupleWeekTime.tvHour.text = mhour
                comp.layoutCoupleWeekTime.tvMinute.text = mminute
                comp.layoutCoupleWeekTime.tvSecond.text = msecond
            }
        }
    }
}
