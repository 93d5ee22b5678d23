package com.lanlatix.frame.router

/**
 * Fills a target's fields from its intent extras or arguments. Router.inject finds the binder of a
 * class by the name "<class name>_IBinder". The binders implement it under either name, inject or
 * bind; each name hands on to the other.
 */
interface TargetBinder {
    fun inject(target: Any): Unit = bind(target)

    fun bind(target: Any): Unit = inject(target)
}
