/*
 * Socket join-room request: only roomId is required; version code, platform and package name
 * default to values read at construction.
 */
package room.protocol

import com.lanlatix.frame.util.AppVersionInfo
import com.google.gson.annotations.SerializedName
import platform.AppConfigs

data class SocketJoinRoomReq(
  @SerializedName("roomId") val roomId: Long,
  @SerializedName("password") val password: String? = null,
  @SerializedName("reconnectJoinRoom") val reconnectJoinRoom: Boolean = false,
  @SerializedName("versionCode") val versionCode: Int = AppVersionInfo.getVersionCode().toInt(),
  @SerializedName("platform") val platform: String = AppConfigs.platform(),
  @SerializedName("packageName") val packageName: String = AppVersionInfo.getPackageName(),
  @SerializedName("breakInvisibleJoin") val breakInvisibleJoin: Boolean? = null
)
