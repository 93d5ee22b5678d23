package com.lanlatix.frame.aab

/** A feature module's service: [getService] gives the working implementation, or null when none. */
interface BaseService<S> {
    fun getService(): S?
}
