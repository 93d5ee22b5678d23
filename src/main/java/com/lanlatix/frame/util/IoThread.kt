package com.lanlatix.frame.util

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher

/** Runs [block] on the app's IO pool. */
fun runOnIo(block: () -> Unit) {
    Dispatcher.ioExecutor().execute(block)
}
