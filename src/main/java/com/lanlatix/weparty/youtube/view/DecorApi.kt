package com.lanlatix.weparty.youtube.view

/** What the YouTube player page reports through [YoutubeBridge]: its state, times, readiness and errors. */
interface DecorApi {
    fun onError(arg: String?)
    fun onStateChanged(state: YoutubeBridge.STATE)
    fun onDurationChanged(f: Float)
    fun onReady()
    fun onLoadedFractionChanged(f: Float)
    fun onCurrentTimeChanged(f: Float)
}
