package com.lanlatix.frame.frame

/** The listener registry of a service, under the name its interfaces use. */
typealias DecorView<L> = IBaseFrame<L>
