/*
 * Gson-mapped push about a mic-seat invite in a room, carrying the seat, the inviter, the invited
 * users and mic mode data.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.RoomMicModeInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * The JSON key micSeat fills micIndex, both a single invitedUid and an invitedUids list are
 * carried, and micModeInfo is the only nullable field, mapping string keys to RoomMicModeInfo.
 */
data class MicSeatInviteNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("upMicRightNow")
    val upMicRightNow: Boolean,
    @SerializedName("invitedUid")
    val invitedUid: Long,
    @SerializedName("invitedUids")
    val invitedUids: List<Long>,
    @Must
    @SerializedName("micSeat")
    val micIndex: Int,
    @Must
    @SerializedName("notifyType")
    val notifyType: Int,
    @SerializedName("inviter")
    val inviter: Long,
    @SerializedName("roomMicMode")
    val roomMicMode: Int,
    @GsonNullable
    @SerializedName("micModeInfo")
    val micModeInfo: Map<String, RoomMicModeInfo>?
)
