package com.lanlatix.frame.network

/** Gets the first chance at each pushed message; returns true when it has handled it. */
interface ConnectListener {
    fun handle(uri: String, data: String, msg: String): Boolean
}
