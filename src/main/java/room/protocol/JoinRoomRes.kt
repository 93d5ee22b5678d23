/*
 * Gson response to a join, holding the room id, uid, token, online info, mic-seat data and an
 * optional reason. Only roomId carries @Must. The reason, roomMicInfo and micUserInfo fields carry
 * @GsonNullable and are nullable Kotlin types.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.RoomMicModeInfo
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import app.ixsatec.model.MicSeatsInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class JoinRoomRes(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("token")
    val token: String,
    @SerializedName("onlineInfo")
    val onlineInfo: RoomMemberOnlineInfo,
    @SerializedName("passwordTryCount")
    val passwordTryCount: Int,
    @GsonNullable
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("expire")
    val expire: Long,
    @SerializedName("rtcType")
    val rtcType: Int = 0,
    @SerializedName("invisibleJoin")
    val invisibleJoin: Boolean = false,
    @SerializedName("micModeInfo")
    var micModeInfo: Map<String, @JvmSuppressWildcards RoomMicModeInfo>,//麦位模式信息
    @GsonNullable
    @SerializedName("roomMicInfo")
    var roomMicInfo: MicSeatsInfo? = null,
    @GsonNullable
    @SerializedName("micUserInfo")
    val micUserInfo: Map<Long, RoomUserInfo>? = null
)
