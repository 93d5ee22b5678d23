package rankboard

import app.rank.data.RoomRankItem
import com.google.gson.annotations.SerializedName

/**
 * A room's contribution board for one period: the users who sent gifts in the room, most coins
 * first, each with the coins and place; the room's own coins in the period and its place among
 * the rooms (0 when it has none).
 */
data class RankBoard(
    @SerializedName("rankList") val rankList: List<RoomRankItem>,
    @SerializedName("roomCoins") val roomCoins: Long,
    @SerializedName("roomRank") val roomRank: Int
)
