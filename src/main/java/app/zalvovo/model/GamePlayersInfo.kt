/*
 * Groups a list of players with an optional group id; two instances are equal only when the lists
 * are equal and the groupId values match, and a null groupId counts as 0 in the hash.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo

class GamePlayersInfo(
    val players: List<GamePlayerInfo>,
    val groupId: Int? = null
) {
    override fun toString(): String {
        return "GamePlayersInfo(players=$players, groupId=$groupId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamePlayersInfo) return false

        if (players != other.players) return false
        if (groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = players.hashCode()
        result = 31 * result + (groupId?.hashCode() ?: 0)
        return result
    }
}
