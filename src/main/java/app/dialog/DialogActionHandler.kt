/*
 * Bridge handler for the showDialog action that turns a dialog event carrying a game roster into a
 * game-over call on the game callback.
 */
package app.dialog

import app.bridge.BridgeHandler
import jsbridge.JsCallback
import app.dialog.event.DialogEvent
import app.game.bridge.GameCallback
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.weldadex.uno.data.UnoDialogType

class DialogActionHandler(
    private val dispatcher: GameCallback?,
    private val playersProvider: () -> Map<Long, GamePlayerInfo>
) : BridgeHandler<DialogEvent, Any> {

    override fun getAction(): String = "showDialog"

    override fun handle(data: DialogEvent, callback: JsCallback<Any>?) {
        // Events without a roster are dropped, and the JS callback is never invoked.
        val roster = data.gameRoster ?: return
        if (data.type == UnoDialogType.GAME_RESULT) {
            // Result dialogs get a fresh mutable copy of the provider's player map before
            // dispatch.
            data.gameRoster?.players = playersProvider().toMutableMap()
        }
        dispatcher?.onGameOver(roster)
    }
}
