/*
 * Open, mutable roster: id defaults to 0 and each instance gets its own fresh HashMap of players
 * keyed by Long.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo

open class GameRoster(
    var id: Long = 0L,
    var players: MutableMap<Long, GamePlayerInfo> = HashMap()
) {
}
