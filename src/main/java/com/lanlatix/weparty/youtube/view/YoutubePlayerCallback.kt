/*
 * Declares the six player events an implementer must handle, including a nullable error text.
 */
package com.lanlatix.weparty.youtube.view

interface YoutubePlayerCallback {
    fun onStateChanged(state: YoutubeBridge.STATE)
    fun onLoadedFractionChanged(fraction: Float)
    fun onDurationChanged(duration: Float)
    fun onReady()
    fun onError(error: String?)
    fun onCurrentTimeChanged(time: Float)
}
