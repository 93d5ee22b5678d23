/*
 * Plays sounds through one MediaPlayer per file name, stored in the map that getPlayers returns
 * under that name. play builds, prepares and starts a player, and its completion listener counts
 * down the repeats before releasing it. pause, resume, stop and unload act on the stored player.
 * unload releases the player and marks the sound STOP, so a later play builds a new one.
 */
package com.lanlatix.frame.sound.systemmedia

import android.media.MediaPlayer
import app.room.state.UserStatusInfo
import com.lanlatix.frame.sound.BaseSoundPlayer
import com.lanlatix.frame.sound.data.PlayStatus
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import sound.BaseSoundInfo

/** A sound that the system's media player plays; [player] is null until it is first played. */
class SystemMediaSoundInfo(fileName: String, soundType: SoundType, priority: SoundPriority, loop: Int) :
    BaseSoundInfo(fileName, soundType, priority, loop) {
    var player: MediaPlayer? = null

    /** How many more times the sound is played after the current run. */
    var repeatsLeft: Int = 0
}

/**
 * Plays each sound (mostly music) with its own [MediaPlayer]: a loop of -1 plays it until it is
 * stopped, a loop of n plays it n more times.
 */
class SystemMediaPlayer(override val config: UserStatusInfo) : BaseSoundPlayer<SystemMediaSoundInfo>() {

    /**
     * Every file goes to the system media player, whatever its name.
     */
    override fun getPlayerType(fileName: String): PlayerType = PlayerType.SYSTEM_MEDIA

    override fun prepare() {
    }

    /**
     * A loop of 0 means the sound plays once, with no repeats.
     */
    override fun playWithPlayerType(fileName: String, playerType: PlayerType?) {
        play(fileName, SoundType.SOUND, SoundPriority.NORMAL, 0, playerType)
    }

    override fun play(fileName: String, soundType: SoundType, priority: SoundPriority, loop: Int, playerType: PlayerType?) {
        // When isTypeOff reports the sound's type as off, nothing plays.
        if (isTypeOff(soundType)) return
        var soundInfo = getSoundInfo(fileName)
        // A paused sound goes on from where it stopped instead of restarting.
        if (soundInfo?.playStatus == PlayStatus.PAUSE) {
            resume(fileName)
            return
        }
        // An earlier run of the same file is released first, so one file never holds two live
        // players.
        if (soundInfo != null) unload(fileName)
        val filePath = buildFilePath(fileName)
        // When buildFilePath gives no usable path, nothing plays.
        if (filePath.isNullOrEmpty()) return
        soundInfo = SystemMediaSoundInfo(fileName, soundType, priority, loop)
        soundInfo.filePath = filePath
        // Example: a loop of 2 plays three times in all, once now and twice more from
        // onCompletion.
        soundInfo.repeatsLeft = loop
        val player = MediaPlayer()
        try {
            player.setDataSource(filePath)
            // With a negative loop the player repeats by itself and does not report completion, so
            // repeatsLeft is never used.
            player.isLooping = loop < 0
            player.setOnCompletionListener { onCompletion(fileName, it) }
            // prepare reads the file on the calling thread before start.
            player.prepare()
            player.start()
        } catch (e: Exception) {
            // A missing or unreadable file plays nothing.
            player.release()
            return
        }
        // The sound is stored only once it has started, so a failed start adds no entry.
        soundInfo.player = player
        getPlayers()[fileName] = soundInfo
        soundInfo.updatePlayStatus(PlayStatus.PLAY)
    }

    private fun onCompletion(fileName: String, player: MediaPlayer) {
        val soundInfo = getSoundInfo(fileName) ?: return
        // A completion from a player that has since been replaced is ignored.
        if (soundInfo.player !== player) return
        // Each completion uses up one repeat and rewinds to the start. When none are left, the
        // player is released.
        if (soundInfo.repeatsLeft > 0) {
            soundInfo.repeatsLeft--
            player.seekTo(0)
            player.start()
        } else {
            unload(fileName)
        }
    }

    override fun pause(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        val player = soundInfo.player ?: return
        // The status becomes PAUSE even when the player was not playing, so the next play call
        // resumes it instead of restarting it.
        if (player.isPlaying) player.pause()
        soundInfo.updatePlayStatus(PlayStatus.PAUSE)
    }

    override fun resume(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        if (isTypeOff(soundInfo.soundType)) return
        val player = soundInfo.player ?: return
        // start on a paused MediaPlayer continues from where it paused.
        player.start()
        soundInfo.updatePlayStatus(PlayStatus.PLAY)
    }

    override fun stop(fileName: String) {
        unload(fileName)
    }

    /**
     * The entry stays in the map with a null player, so pause and resume on it then do nothing.
     */
    override fun unload(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        soundInfo.player?.let {
            // Clearing the listener first keeps a released player from reaching onCompletion.
            it.setOnCompletionListener(null)
            it.release()
        }
        soundInfo.player = null
        soundInfo.updatePlayStatus(PlayStatus.STOP)
    }
}
