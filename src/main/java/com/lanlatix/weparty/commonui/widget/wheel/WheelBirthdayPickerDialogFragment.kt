/*
 * Sets up year, month and day wheels from a timestamp in the arguments and keeps the day wheel's
 * length matched to the chosen year and month. On confirm it turns the three chosen indexes back
 * into a Calendar.
 */
package com.lanlatix.weparty.commonui.widget.wheel

import android.os.Bundle
import android.view.View
import app.binding2.WheelDateBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a birthday on year, month and day wheels, starting at the given time; confirming hands
 * the day's start (local time) and its "yyyy-MM-dd" text to the callback.
 */
class WheelBirthdayPickerDialogFragment : BottomDialogFragment(R.layout.dialog_wheel_date) {

    companion object {
        private const val KEY_TIMESTAMP = "timestamp"
        /**
         * The year wheel covers the hundred years that end with the current year, and index 0 is
         * the earliest of them.
         */
        private const val YEARS = 100

        fun newInstance(timestamp: Long) = WheelBirthdayPickerDialogFragment().apply {
            arguments = Bundle().apply { putLong(KEY_TIMESTAMP, timestamp) }
        }
    }

    private var callback: ((timestamp: Long, dateStr: String) -> Unit)? = null

    fun setSelectBirthdayCallback(callback: (timestamp: Long, dateStr: String) -> Unit) {
        this.callback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = WheelDateBinding.bind(view)
        binding.hourWheel.visibility = View.GONE
        binding.minuteWheel.visibility = View.GONE
        val calendar = Calendar.getInstance().apply {
            // With no arguments at all, the current time is the starting point.
            timeInMillis = arguments?.getLong(KEY_TIMESTAMP) ?: System.currentTimeMillis()
        }
        val lastYear = Calendar.getInstance().get(Calendar.YEAR)
        val firstYear = lastYear - YEARS + 1
        binding.yearWheel.setEntries((firstYear..lastYear).map { it.toString() })
        binding.monthWheel.setEntries((1..12).map { it.toString() })
        fun updateDays() {
            // clear() drops the time and any leftover fields, and day 1 keeps the date valid, so
            // getActualMaximum gives that month's length, for example 29 for February of a leap
            // year.
            val month = Calendar.getInstance().apply {
                clear()
                set(firstYear + binding.yearWheel.getCurrentIndex(), binding.monthWheel.getCurrentIndex(), 1)
            }
            binding.dayWheel.setEntries((1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() })
        }
        binding.yearWheel.setCurrentIndex(calendar.get(Calendar.YEAR).coerceIn(firstYear, lastYear) - firstYear)
        // Calendar months start at 0, matching the month wheel's indexes, so no shift is needed
        // here or when the date is built.
        binding.monthWheel.setCurrentIndex(calendar.get(Calendar.MONTH))
        // The day list must fit the month before the day index is set, because setEntries clamps
        // any index that no longer exists.
        updateDays()
        binding.dayWheel.setCurrentIndex(calendar.get(Calendar.DAY_OF_MONTH) - 1)
        // Listeners are added after the start values, so setting those values does not rerun
        // updateDays. Any later change of year or month recounts the days.
        binding.yearWheel.setOnWheelChangedListener { _, _, _ -> updateDays() }
        binding.monthWheel.setOnWheelChangedListener { _, _, _ -> updateDays() }
        binding.confirmButton.setOnClickListener {
            val picked = Calendar.getInstance().apply {
                clear()
                set(firstYear + binding.yearWheel.getCurrentIndex(), binding.monthWheel.getCurrentIndex(), binding.dayWheel.getCurrentIndex() + 1)
            }
            // clear() left the time at midnight, so the timestamp is the local start of the picked
            // day. Locale.US keeps the digits of the date text ASCII.
            callback?.invoke(picked.timeInMillis, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.time))
            dismiss()
        }
    }
}
