package com.lanlatix.weparty.module.couple.dialog

import com.lanlatix.weparty.commonui.widget.CommonDialog

/** The couple features' confirm dialog, made like the common one. */
class CpCommonDialog {
    open class CpCommonDialogBuilder : CommonDialog.CommonDialogBuilder()

    class Builder : CpCommonDialogBuilder()
}
