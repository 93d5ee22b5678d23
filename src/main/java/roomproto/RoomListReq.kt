package roomproto

import com.google.gson.annotations.SerializedName

/** A room list request: the list type and the offset to start from. */
data class RoomListReq(
    @SerializedName("type") val type: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("pageSize") val pageSize: Int = 20
)
