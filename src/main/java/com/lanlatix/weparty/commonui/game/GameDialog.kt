package com.lanlatix.weparty.commonui.game

import androidx.fragment.app.FragmentManager
import com.lanlatix.weparty.commonui.widget.CommonDialog

/** The games' confirm dialog, made like the common one and shown under a tag of its own. */
class GameDialog {
    open class GameDialogBuilder : CommonDialog.CommonDialogBuilder() {
        fun show(fragmentManager: FragmentManager, tag: String): CommonDialog =
            build().also { it.show(fragmentManager, tag) }
    }
}
