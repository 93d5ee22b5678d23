/*
 * Row holding a day count; for example, 2 days converts to 172,800,000 milliseconds.
 */
package app.help

import android.text.format.DateUtils

data class HelpTimeItemData(val day: Long) : HelpItemBase() {
    fun getDurationMillis(): Long {
        return day * DateUtils.DAY_IN_MILLIS
    }
}
