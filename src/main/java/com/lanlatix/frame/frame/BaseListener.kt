package com.lanlatix.frame.frame

/** The common type of the listeners that a [BaseFrame] notifies. */
interface BaseListener
