package com.lanlatix.frame.router

/**
 * Fills a target's fields from its intent extras or arguments. Router.inject finds the binder of a
 * class by the name "<class name>_IBinder".
 */
interface TargetBinder {
    fun inject(target: Any)
}
