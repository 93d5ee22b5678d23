/*
 * Gson-mapped room membership application: room, applicant user, application id and time.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class RoomMemberApplyNotifyData(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("applyId")
    val applyId:Long,
    @SerializedName("applyTime")
    val applyTime:Long
)
