package longclick

import app.level.log.ToastHelper
import com.lanlatix.weparty.module.game.weldadex.weldaDexManager
import com.lanlatix.weparty.zalvovo.data.Game
import platform.AppConfigs

/**
 * A long press on a room game in the play center: a debug build tells the game's installed and
 * latest package versions.
 */
object GameLongClickHandler {
    fun onLongClick(game: Game) {
        if (!AppConfigs.isDebug()) return
        val info = weldaDexManager().getWeldaDexInfo(game)
        ToastHelper.showToastText("${game.code}: ${info?.local?.versionCode ?: "-"} / ${info?.remote?.versionCode ?: "-"}")
    }
}
