package com.lanlatix.frame.frame

/** A service that listeners register with: the [IBaseFrame] that a [BaseFrame] is. */
typealias ListenerHolder<L> = IBaseFrame<L>
