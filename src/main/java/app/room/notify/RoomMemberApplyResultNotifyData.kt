/*
 * Gson-mapped result of a room membership application, with an integer action.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class RoomMemberApplyResultNotifyData(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("action")
    val action: Int
)
