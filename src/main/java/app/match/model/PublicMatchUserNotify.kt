/*
 * Gson model pairing a room id with a UserInfo read from the showUserInfo key; both are annotated
 * @Must.
 */
package app.match.model

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class PublicMatchUserNotify(
    @Must @SerializedName("roomId") val roomId: Long,
    @Must @SerializedName("showUserInfo") val userInfo: UserInfo
) {
    override fun toString(): String {
        return "PublicMatchUserNotify(roomId=$roomId, userInfo=$userInfo)"
    }
}
