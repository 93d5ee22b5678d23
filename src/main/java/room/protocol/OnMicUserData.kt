/*
 * Pairs a uid with that user's profile UserInfo.
 */
package room.protocol

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class OnMicUserData(
  @SerializedName("uid") val uid: Long,
  @SerializedName("userInfo") val userInfo: UserInfo
)
