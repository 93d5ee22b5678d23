package com.lanlatix.frame.googleservice

import com.lanlatix.frame.frame.BaseFrame
import kotlinx.coroutines.launch

/** Runs [block] on the service's own serial thread, where its state is read and written. */
internal fun BaseFrame<*>.requireInit(block: () -> Unit) {
    launch { block() }
}
