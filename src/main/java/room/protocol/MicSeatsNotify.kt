/*
 * Gson-mapped notice of a room's mic seat state, with an optional map from Long id to
 * RoomUserInfo.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.RoomUserInfo
import app.ixsatec.model.MicSeatsInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class MicSeatsNotify(
  @Must @SerializedName("roomId") val roomId: Long,
  @Must @SerializedName("micInfo") val micSeatsInfo: MicSeatsInfo,
  @GsonNullable @SerializedName("micUserInfo") val micUserInfo: Map<Long, RoomUserInfo>? = null,
)
