package app.dialog.event

import app.zalvovo.model.GameRoster
import com.lanlatix.weparty.module.weldadex.uno.data.UnoDialogType

/** A game page's request to show a dialog: its kind and, for a result, the game's roster. */
data class DialogEvent(
    val type: UnoDialogType? = null,
    val gameRoster: GameRoster? = null,
)
