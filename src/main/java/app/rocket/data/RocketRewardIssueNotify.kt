/*
 * Gson payload naming a room, a rocket level and a picture URL read from the picurl key.
 */
package app.rocket.data

import com.google.gson.annotations.SerializedName

data class RocketRewardIssueNotify(
        @SerializedName("roomid")
        val roomId: Long,
        @SerializedName("level")
        val level: Int,
        @SerializedName("picurl")
        val picUrl: String,
)
