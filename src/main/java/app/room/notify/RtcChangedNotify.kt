/*
 * A Gson-mapped Notification carrying a sequence id and an integer rtcType.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class RtcChangedNotify(@SerializedName("seqId") val seqId: Long,@SerializedName("rtcType") val rtcType: Int): Notification
