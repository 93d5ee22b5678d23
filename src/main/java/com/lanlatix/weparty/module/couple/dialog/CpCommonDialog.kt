package com.lanlatix.weparty.module.couple.dialog

import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.couple.data.CPUserInfo

/** The couple features' confirm dialog, made like the common one. */
class CpCommonDialog {
    open class CpCommonDialogBuilder : CommonDialog.CommonDialogBuilder() {
        /** The dialog's text under its title. */
        fun content(text: CharSequence?) = apply { setContent(text) }

        /** Whether the dialog can be closed without an answer. */
        fun showClose(show: Boolean) = apply { setCancelable(show) }

        /** The users the dialog is about: it shows the first one's avatar. */
        fun users(users: ArrayList<CPUserInfo>) = apply { setUserList(users) }
        fun setUsers(users: List<CPUserInfo>) = apply { setUserList(users) }
    }

    class Builder : CpCommonDialogBuilder()
}

/** The users a couple dialog is about: it shows the first one's avatar. */
fun CommonDialog.CommonDialogBuilder.setUserList(users: List<CPUserInfo>) = apply { setImageUrl(users.firstOrNull()?.url) }
