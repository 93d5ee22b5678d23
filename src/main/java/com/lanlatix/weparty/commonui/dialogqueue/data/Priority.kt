package com.lanlatix.weparty.commonui.dialogqueue.data

/** How soon a queued dialog is shown: a higher [priority] goes first. */
enum class Priority(val priority: Int) {
    LOW(0), NORMAL(1), HIGH(2)
}
