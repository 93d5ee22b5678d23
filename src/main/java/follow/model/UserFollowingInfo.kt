/*
 * A followed user as read from JSON: ts is the follow time, and uid arrives as a String.
 */
package follow.model

import com.google.gson.annotations.SerializedName

data class UserFollowingInfo(
    @SerializedName("ts") val followTime: Long,
    @SerializedName("name") val name: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("url") val url: String
)
