/*
 * Gson-mapped player statistics: uid, weekly rank and the win counts are required longs, while win
 * rate, the week's top user entry, total reward and play count may be absent and then default to
 * null.
 */
package app.zalvovo.model

import app.rank.model.RankListItemData
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class GameDashboardRes(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("weekRank")
    val weekRank: Long,
    @SerializedName("weekWinNum")
    val weekWinNum: Long,
    @SerializedName("winNum")
    val winNum: Long,
    @GsonNullable
    @SerializedName("winRate")
    val winRate: Double? = null,
    @GsonNullable
    @SerializedName("weekTopUser")
    val weekTopUser: RankListItemData? = null,
    @GsonNullable
    @SerializedName("totalGainReward")
    val totalGainReward: Long? = null,
    @GsonNullable
    @SerializedName("totalPlayCount")
    val totalPlayCount: Long? = null,
)
