package com.lanlatix.frame.frame

/** The listener registry of a manager, under the name its interfaces use. */
typealias BaseManager<L> = IBaseFrame<L>
