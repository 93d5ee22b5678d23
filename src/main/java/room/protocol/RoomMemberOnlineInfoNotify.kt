/*
 * Notification with a room id and member online info, both marked @Must, plus an optional owner
 * info that defaults to null.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * The JSON key roomOnlineInfo is read into the property memberOnlineInfo.
 */
data class RoomMemberOnlineInfoNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("roomOnlineInfo")
    val memberOnlineInfo: RoomMemberOnlineInfo,
    @GsonNullable
    @SerializedName("ownerInfo")
    val ownerInfo: RoomUserInfo? = null
)
