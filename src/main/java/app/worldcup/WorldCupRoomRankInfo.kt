/*
 * Gson model holding a room's rank and its rank score gap.
 */
package app.worldcup

import com.google.gson.annotations.SerializedName

data class WorldCupRoomRankInfo(
    @SerializedName("roomRank") val roomRank: Int,
    @SerializedName("rankScoreGap") val rankScoreGap: Long
)
