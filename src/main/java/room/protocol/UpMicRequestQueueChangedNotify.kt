/*
 * Gson-mapped push sent when a room's mic request queue changes, giving the requesting uid, an
 * integer request type and that user's UserInfo.
 */
package room.protocol

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class UpMicRequestQueueChangedNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("requestUid")
    val requestUid: Long,
    @Must
    @SerializedName("requestType")
    val requestType: Int,
    @Must
    @SerializedName("userInfo")
    val userInfo: UserInfo
)
