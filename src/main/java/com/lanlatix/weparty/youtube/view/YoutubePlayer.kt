/*
 * Declares the playback controls and listener hookup that YouTubePlayerWebView implements.
 */
package com.lanlatix.weparty.youtube.view

interface YoutubePlayer {
    fun loadVideo(videoId: String, startSeconds: Int, autoPlay: Boolean)
    fun pause()
    fun play()
    fun seekTo(position: Int)
    fun setPlayerListener(listener: YoutubePlayerCallback?)
    fun setVolume(volume: Int)
}
