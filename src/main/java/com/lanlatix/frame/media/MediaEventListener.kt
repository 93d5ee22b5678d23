/*
 * Callback for a media session finishing and for tagged messages.
 */
package com.lanlatix.frame.media

interface MediaEventListener {
    fun onFinished()
    fun onMessage(tag: String?, message: String)
}
