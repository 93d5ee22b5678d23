package gamehublistener

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.zalvovo.data.Game
import gamehubdata.WeldaDexItemInfo

/** The game hub's per-game changes (see WeldaDexManager). */
interface WeldaDexListener : BaseListener {
    /** The installed package of [game] changed. */
    fun onWeldaDexItemChanged(game: Game, itemInfo: WeldaDexItemInfo)

    /** The server's version of a known [game] changed. */
    fun onWeldaDexInfoUpdate(game: Game, itemInfo: WeldaDexItemInfo)

    /** The server offers [game] for the first time. */
    fun onWeldaDexItemAdded(game: Game, itemInfo: WeldaDexItemInfo)

    /** The server no longer offers [game]. */
    fun onWeldaDexItemRemoved(game: Game, itemInfo: WeldaDexItemInfo)

    /** The installed package of [game] could not be read and was cleared. */
    fun onWeldaDexItemReset(game: Game, itemInfo: WeldaDexItemInfo)
}
