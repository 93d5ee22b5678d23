/*
 * Gson payload for a room's reward ranking at one level; rankInfo maps to a list of
 * RocketUserRewardItem entries.
 */
package app.rocket.data

import com.lanlatix.weparty.module.game.rocket.RocketUserRewardItem
import com.google.gson.annotations.SerializedName

data class RocketUserRewardInfo(
        @SerializedName("roomid")
        val roomid: Long,
        @SerializedName("level")
        val level: Int,
        @SerializedName("rankInfo")
        val rankInfoList: List<RocketUserRewardItem>
)
