package com.lanlatix.frame.download.task

import java.util.concurrent.atomic.AtomicLong

/** Counts tasks down as they are made, so that of two tasks of one priority the earlier ranks higher. */
internal object OrderSequence {
    val counter = AtomicLong(0)
}
