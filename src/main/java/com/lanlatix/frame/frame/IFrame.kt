package com.lanlatix.frame.frame

/** A [BaseFrame] as its callers see it: listeners of type [L], and whether it only waits, with none to tell yet. */
interface IFrame<L : BaseListener> : IBaseFrame<L> {
    fun isReady(): Boolean
}
