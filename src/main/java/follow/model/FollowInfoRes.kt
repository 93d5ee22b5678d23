/*
 * Holds a user's follow and fan counts: JSON followerNum fills follows, and followedNum fills
 * fans.
 */
package follow.model

import com.google.gson.annotations.SerializedName

data class FollowInfoRes(
    @SerializedName("followerNum") val follows: Int,
    @SerializedName("followedNum") val fans: Int,
)
