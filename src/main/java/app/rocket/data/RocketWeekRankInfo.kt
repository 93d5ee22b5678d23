package app.rocket.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** The rocket kings' week board: its users by rank and the current user's place on it. */
data class RocketWeekRankInfo(
    @SerializedName("rankList") val rankList: List<RocketKingUserInfo> = emptyList(),
    @GsonNullable @SerializedName("myRank") val myRank: RocketKingUserInfo? = null,
)
