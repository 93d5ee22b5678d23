package com.lanlatix.weparty.stat

import com.lanlatix.weparty.stat.standard.StandardStatDispatcher
import com.lanlatix.weparty.storage.AppPref
import java.util.Calendar

/**
 * Reports the start-up events: entering the app and its home page, the first open ever, and an
 * open on the calendar day after the first one (the day-2 retention).
 */
object DecorView {

    /**
     * Called when the main screen starts; [hotStart] is true when the app process was already
     * running, and then only enter_app is reported.
     */
    fun onAppInit(hotStart: Boolean) {
        EnterAppEvent().reportNow()
        if (hotStart) return
        val now = System.currentTimeMillis()
        if (!AppPref.firstOpenReported) {
            AppPref.firstOpenReported = true
            AppPref.firstOpenTime = now
            FirstOpenAppEvent().reportNow()
        } else if (!AppPref.secondOpenReported && isNextDay(AppPref.firstOpenTime, now)) {
            AppPref.secondOpenReported = true
            OpenAppSecondDayEvent().reportNow()
            StandardStatDispatcher.postRetention()
        }
    }

    fun onHomeFragmentAdded() {
        EnterHomeEvent().reportNow()
    }

    /** True when [later] falls on the calendar day after [first]. */
    private fun isNextDay(first: Long, later: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = first; add(Calendar.DAY_OF_YEAR, 1) }
        val other = Calendar.getInstance().apply { timeInMillis = later }
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }
}
