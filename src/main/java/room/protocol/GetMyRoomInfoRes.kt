/*
 * Response wrapper whose single roomInfo field is marked @Must and is non-nullable in Kotlin.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class GetMyRoomInfoRes(
    @Must
    @SerializedName("roomInfo")
    val roomInfo: WPRoomInfo
)
