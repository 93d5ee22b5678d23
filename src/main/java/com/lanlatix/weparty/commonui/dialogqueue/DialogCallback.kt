package com.lanlatix.weparty.commonui.dialogqueue

/** Told by a dialog of the queue when it is gone, so that the next one can show. */
interface DialogCallback {
    fun pollDialog()
}
