package com.lanlatix.frame.audio.player

import android.media.MediaPlayer
import com.lanlatix.frame.log.AppLogger

/** Plays one local audio file at a time, telling its callbacks when it plays, pauses and ends. */
class InnerMediaPlayer {
    private var player: MediaPlayer? = null
    private var onPlay: (() -> Unit)? = null
    private var onPause: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    val isPlaying: Boolean get() = player?.isPlaying == true

    /** The file's length in milliseconds, 0 without a readable file. */
    val duration: Int get() = player?.duration ?: 0

    /** Opens [path] from its start; an unreadable file leaves the player empty. */
    fun setDataSource(path: String) {
        release()
        val created = MediaPlayer()
        player = try {
            created.apply {
                setDataSource(path)
                setOnCompletionListener { onComplete?.invoke() }
                prepare()
            }
        } catch (e: Exception) {
            AppLogger.e("InnerMediaPlayer", "cannot open $path", e)
            created.release()
            null
        }
    }

    fun play() {
        val current = player ?: return
        current.start()
        onPlay?.invoke()
    }

    fun pause() {
        if (!isPlaying) return
        player?.pause()
        onPause?.invoke()
    }

    fun release() {
        player?.release()
        player = null
    }

    fun setOnPlayCallback(callback: () -> Unit) {
        onPlay = callback
    }

    fun setOnPauseCallback(callback: () -> Unit) {
        onPause = callback
    }

    fun setOnCompleteCallback(callback: () -> Unit) {
        onComplete = callback
    }
}
