/*
 * Gson-mapped response holding the mic seat state read from micInfo, plus an optional map from
 * Long keys to RoomUserInfo that defaults to null.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.RoomUserInfo
import app.ixsatec.model.MicSeatsInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class MicSeatsInfoRes(
    @Must
    @SerializedName("micInfo")
    val micSeatsInfo: MicSeatsInfo,
    @GsonNullable
    @SerializedName("micUserInfo")
    val micUserInfo: Map<Long, RoomUserInfo>? = null,
)
