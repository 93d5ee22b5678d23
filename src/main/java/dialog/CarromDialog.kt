package dialog

import app.zalvovo.model.GameRoster
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraDialogType

/** A dialog that the ralsatra game's server asks for: its type, its id and its data. */
class CarromDialog(val type: RalsatraDialogType) {
    var id: Long = 0

    var data: GameRoster? = null
}
