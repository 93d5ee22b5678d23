package room.protocol

import com.lanlatix.weparty.room.data.CpRoomInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * CP热门房间信息
 */
data class HotListCpRoomRes(
    @GsonNullable
    @SerializedName("cpRoomInfo")
    val cpRoomInfo: CpRoomInfo? = null,
)
