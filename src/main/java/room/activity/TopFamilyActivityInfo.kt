/*
 * Describes a daily activity whose window is given as clock times in a named time zone.
 * isActiveNow splits each time string into hour and minute parts. It then uses timeInMillisOn to
 * move the current instant to each of those clock times in the activity's zone. The result is true
 * only if the current instant falls between the two.
 */
package room.activity

import com.lanlatix.frame.util.toIntSafely as toIntOrDefault
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.TimeZone

class TopFamilyActivityInfo constructor(
    @SerializedName("content")  val content: String,
    @SerializedName("startTime")  private val startTime: String,
    @SerializedName("endTime")  private val endTime: String,
    @SerializedName("timeZone")  private val timeZone: String
): RoomActivityItem {

    // Moves the given instant to hour:minute of its day in the activity's time zone.
    fun timeInMillisOn(hour: Int, minute: Int, timeInMillis: Long): Long {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad timeZone
        // string quietly falls back to GMT.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        calendar.timeInMillis = timeInMillis
        // Seconds and milliseconds are not cleared and keep the values from the given instant.
        // Since both window bounds are built from the same nowMillis, they share those leftover
        // seconds.
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return calendar.timeInMillis
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopFamilyActivityInfo) return false

        if (content != other.content) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (timeZone != other.timeZone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + timeZone.hashCode()
        return result
    }

    fun isActiveNow(): Boolean {
        // An empty content string turns the activity off, whatever its times are.
        if (content.isEmpty()) return false
        val start = startTime.split(":")
        // Each time must split on ':' into exactly two parts, such as "20:30"; "20" or "20:30:00"
        // makes the method return false.
        if (start.size != 2) return false
        val end = endTime.split(":")
        if (end.size != 2) return false
        val nowMillis = System.currentTimeMillis()
        val startMillis = timeInMillisOn(
            start[0].toIntOrDefault(0),
            start[1].toIntOrDefault(0),
            nowMillis)
        val endMillis = timeInMillisOn(
            end[0].toIntOrDefault(0),
            end[1].toIntOrDefault(0),
            nowMillis)
        // The bounds are inclusive. With "20:00" to "21:30" and the zone clock at 20:45, the
        // result is true. A window that crosses midnight, such as 22:00 to 02:00, produces an
        // endMillis earlier than startMillis on the same day, so it never matches.
        return  startMillis <= nowMillis && nowMillis <= endMillis
    }

    override fun toString(): String {
        return "TopFamilyRoomActivityInfo(content=$content, startTime=$startTime, endTime=$endTime, timeZone=$timeZone)"
    }
}
