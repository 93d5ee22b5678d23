/*
 * Plays one file at a time through a single Android MediaPlayer. playMusic releases any earlier
 * player, prepares the new file synchronously and starts it. changeState is the one place that
 * records the state, releases the player on STOP, restarts the once-a-second progress task on the
 * main-thread handler and tells the listener. Duration and position read 0 while the state is
 * STOP.
 */
package com.lanlatix.frame.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import media.listener.MusicListener

/**
 * [MediaMusicPlayer] on Android's MediaPlayer: plays one file at a time, tells its listener each
 * change of state and, while playing, the progress once a second. Volume is 0 to 100.
 */
class SystemMusicPlayer : MediaMusicPlayer {
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var path = ""
    private var state = MediaMusicPlayState.STOP
    private var volume = 100
    private var listener: MusicListener? = null

    private val progressTask = object : Runnable {
        override fun run() {
            // The task stops rescheduling itself once the state leaves PLAYING, and changeState
            // also removes it, so only one chain runs.
            if (state != MediaMusicPlayState.PLAYING) return
            val duration = getDuration()
            // Progress is a fraction: at 30000 ms of a 120000 ms file it reports 0.25. A zero or
            // negative duration skips the report but keeps the chain going.
            if (duration > 0) listener?.onMusicProgress(path, getPosition().toFloat() / duration)
            handler.postDelayed(this, 1000)
        }
    }

    override fun setListener(listener: MusicListener) {
        this.listener = listener
    }

    override fun playMusic(path: String, mixing: Boolean, selfOnly: Boolean, volume: Int) {
        // The earlier player is dropped without a state change, so no STOP is reported for the
        // track it replaces.
        release()
        this.path = path
        // Out-of-range volume is clamped: 150 becomes 100 and -5 becomes 0.
        this.volume = volume.coerceIn(0, 100)
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(path)
            // Completion goes through changeState, which releases the player and reports
            // ALL_LOOPS_COMPLETED.
            mediaPlayer.setOnCompletionListener { changeState(MediaMusicPlayState.STOP, MediaMusicReason.ALL_LOOPS_COMPLETED) }
            mediaPlayer.prepare()
            applyVolume()
            mediaPlayer.start()
            changeState(MediaMusicPlayState.PLAYING, MediaMusicReason.REAL_STOPPED_BY_USER)
        } catch (e: Exception) {
            // A failure in setting the source, preparing or starting drops the half-built player
            // and reports STOP.
            release()
            changeState(MediaMusicPlayState.STOP, MediaMusicReason.REAL_STOPPED_BY_USER)
        }
    }

    override fun pause() {
        val mediaPlayer = player ?: return
        // Pause acts only from PLAYING and resume only from PAUSED; in any other state they do
        // nothing.
        if (state != MediaMusicPlayState.PLAYING) return
        mediaPlayer.pause()
        changeState(MediaMusicPlayState.PAUSED, MediaMusicReason.REAL_STOPPED_BY_USER)
    }

    override fun resume() {
        val mediaPlayer = player ?: return
        if (state != MediaMusicPlayState.PAUSED) return
        mediaPlayer.start()
        changeState(MediaMusicPlayState.PLAYING, MediaMusicReason.REAL_STOPPED_BY_USER)
    }

    override fun stop() {
        if (player == null) return
        release()
        changeState(MediaMusicPlayState.STOP, MediaMusicReason.REAL_STOPPED_BY_USER)
    }

    override fun seekTo(pos: Int) {
        player?.seekTo(pos)
    }

    override fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        applyVolume()
    }

    override fun getDuration(): Int = if (state == MediaMusicPlayState.STOP) 0 else player?.duration ?: 0

    override fun getPosition(): Int = if (state == MediaMusicPlayState.STOP) 0 else player?.currentPosition ?: 0

    override fun getVolume(): Int = volume

    override fun getPlayState(): MediaMusicPlayState = state

    private fun applyVolume() {
        // MediaPlayer takes 0.0 to 1.0 for each channel, so a volume of 50 becomes 0.5 on both
        // left and right.
        player?.setVolume(volume / 100f, volume / 100f)
    }

    private fun changeState(newState: MediaMusicPlayState, reason: MediaMusicReason) {
        state = newState
        // Every path to STOP, completion included, frees the player here. The progress task is
        // always cancelled and only PLAYING restarts it, so pausing or stopping ends the progress
        // reports.
        if (newState == MediaMusicPlayState.STOP) release()
        handler.removeCallbacks(progressTask)
        if (newState == MediaMusicPlayState.PLAYING) handler.postDelayed(progressTask, 1000)
        listener?.onMusicPlayStateChanged(path, newState, reason)
    }

    private fun release() {
        player?.release()
        player = null
    }
}
