package com.lanlatix.weparty.commonui.game

import com.lanlatix.weparty.commonui.widget.CommonDialog

/** The games' confirm dialog, made like the common one (whose builder shows it under a tag). */
class GameDialog {
    open class GameDialogBuilder : CommonDialog.CommonDialogBuilder()
}
