/*
 * Gives every player event an empty open body, so a subclass overrides only the events it needs
 * and ignores the rest.
 */
package com.lanlatix.weparty.youtube.view

open class YoutubePlayerAdapter : YoutubePlayerListener {
    open fun onStateChanged(state: YoutubeBridge.STATE) {}

    open fun onDurationChanged(duration: Float) {}

    open fun onError(error: String?) {}

    open fun onReady() {}

    open fun onCurrentTimeChanged(time: Float) {}

    open fun onLoadedFractionChanged(fraction: Float) {}
}
