/*
 * Callback contract for taps and long taps on a game entry, receiving the game and its play-center
 * type.
 */
package game.entrance

import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType

interface MelsaLorClickListener {
    fun onMelsaLorClick(game: Game, type: RoomPlayCenterType)

    fun onMelsaLorLongClick(game: Game, type: RoomPlayCenterType)
}
