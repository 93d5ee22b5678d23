/*
 * Describes a play-center entry tied to a Game, with a mutable count of remaining times and
 * optional page addresses. The content check and equality cover different fields, so they can give
 * different answers for the same pair.
 */
package app.room.playcenter

import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType

class MelsaLorCenterEntrance(
    val type: RoomPlayCenterType,
    val game: Game,
    var remainTimes: Int = 0,
    val url: String? = null,
    val loadingUrl: String? = null,
) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        val newGame = newItem as? MelsaLorCenterEntrance ?: return false
        // game is left out here, so entries differing only in game report the same contents while
        // equals still sees them as different.
        return type == newGame.type
                && remainTimes == newGame.remainTimes
                && url == newGame.url
                && loadingUrl == newGame.loadingUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelsaLorCenterEntrance) return false

        if (type != other.type) return false
        if (game != other.game) return false
        if (remainTimes != other.remainTimes) return false
        if (url != other.url) return false
        if (loadingUrl != other.loadingUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + game.hashCode()
        result = 31 * result + remainTimes
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (loadingUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MelsaLorCenterEntrance(type=$type, game=$game, remainTimes=$remainTimes, url=$url, loadingUrl=$loadingUrl)"
    }
}
