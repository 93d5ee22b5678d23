package app.ui

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

// Time left until endTimeMillis as hours and minutes; one minute or less shows as one minute.
fun formatRemaining(endTimeMillis: Long): String {
    val countdownTime = endTimeMillis - System.currentTimeMillis()
    // Also covers end times already passed, where the remainder is negative.
    if (countdownTime <= 60000L) {
        return ResourceUtils.getString(R.string.common_minutes, "1")
    }
    val stringBuilder = StringBuilder()
    val hour = countdownTime / 3600000L
    // Example: 5,430,000 ms gives 1 hour and 30 minutes; leftover seconds are dropped.
    val minutes = countdownTime % 3600000L / 60000L
    if (hour > 0) {
        stringBuilder.append(ResourceUtils.getString(R.string.common_hours, hour))
        stringBuilder.append(" ")
    }
    if (minutes > 0) {
        stringBuilder.append(ResourceUtils.getString(R.string.common_minutes, minutes))
    }
    return stringBuilder.toString()
}
