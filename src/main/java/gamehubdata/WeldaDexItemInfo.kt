package gamehubdata

import app.game.data.WeldaDexItemVersion
import com.lanlatix.weparty.zalvovo.data.Game

/**
 * What the game hub knows of one game: the package version installed on this device ([local],
 * from the game folder's version.txt) and the latest one the server offers ([remote]).
 */
data class WeldaDexItemInfo(
    val game: Game,
    val local: WeldaDexItemVersion?,
    val remote: WeldaDexItemVersion?,
)
