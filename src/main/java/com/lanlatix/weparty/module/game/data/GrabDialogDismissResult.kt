package com.lanlatix.weparty.module.game.data

/** How a red packet's grab dialog closed: the packet was opened, or the dialog just closed. */
enum class GrabDialogDismissResult {
    Opened,
    Closed
}
