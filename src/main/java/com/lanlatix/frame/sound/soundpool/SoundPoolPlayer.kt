/*
 * Plays short sounds through one lazily built SoundPool and keeps a SoundPoolSoundInfo record for
 * each file in the map from getPlayers(). play creates and loads a record when there is none or
 * the old one was stopped. SoundPool loads asynchronously, so onLoadComplete marks the record
 * SUCCESS or FAILED and calls play again if the record still wants to play. stop, pause, resume
 * and unload first set the record's status and then act on its stream, so a load that completes
 * later sees the new status. A stream or sound id of 0 means none was obtained, and such ids are
 * skipped.
 */
package com.lanlatix.frame.sound.soundpool

import android.media.AudioAttributes
import android.media.SoundPool
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.sound.BaseSoundPlayer
import com.lanlatix.frame.sound.data.PlayStatus
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.sound.data.SoundLoadStatus
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import media.sound.SoundPoolSoundInfo
import app.room.state.UserStatusInfo

/**
 * Registers itself as the pool's load-complete listener, so every load started by loadSound ends
 * in onLoadComplete.
 */
class SoundPoolPlayer(override val config: UserStatusInfo) : BaseSoundPlayer<SoundPoolSoundInfo>(), SoundPool.OnLoadCompleteListener {

    // 支持多种声音并发播放(最多十种)
    private val soundPool: SoundPool by lazy {
        // 设置音轨属性
        val audioAttributes = AudioAttributes.Builder()
            // AUDIO_CONTENT_TYPE_SPEECH 人声
            // AUDIO_CONTENT_TYPE_MUSIC 音乐
            // AUDIO_CONTENT_TYPE_SONIFICATION 铃声、通知
            // AUDIO_CONTENT_TYPE_UNKNOWN 未知
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .build()
        // Up to ten streams play at once; starting more makes SoundPool drop a stream chosen by
        // priority.
        SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build().apply {
            setOnLoadCompleteListener(this@SoundPoolPlayer)
        }
    }

    override fun prepare() {
    }

    override fun stop(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        // The status changes even when no stream exists yet, so a load still pending will not
        // start playback in onLoadComplete.
        soundInfo.updatePlayStatus(PlayStatus.STOP)
        if (soundInfo.streamId == 0) return
        soundPool.stop(soundInfo.streamId)
    }

    override fun pause(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        soundInfo.updatePlayStatus(PlayStatus.PAUSE)
        if (soundInfo.streamId == 0) return
        soundPool.pause(soundInfo.streamId)
    }

    override fun resume(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        soundInfo.updatePlayStatus(PlayStatus.RESUME)
        // While the sound type is switched off, only the status is recorded and nothing restarts.
        if (isTypeOff(soundInfo.soundType)) return

        if (soundInfo.loadStatus == SoundLoadStatus.SUCCESS) {
            // Without an earlier play call there is no stream to resume, so play starts one; this
            // happens when pause arrived before the load finished.
            if (!soundInfo.isCallPlay) {
                play(soundInfo.fileName, soundInfo.soundType, soundInfo.priority, soundInfo.loop)
            } else {
                if (soundInfo.streamId == 0) return
                soundPool.resume(soundInfo.streamId)
            }
        }
    }

    /** Stops the sound's stream and frees its sample; a later play loads it again. */
    override fun unload(fileName: String) {
        val soundInfo = getSoundInfo(fileName) ?: return
        soundInfo.updatePlayStatus(PlayStatus.STOP)
        if (soundInfo.streamId != 0) soundPool.stop(soundInfo.streamId)
        if (soundInfo.soundId != 0) soundPool.unload(soundInfo.soundId)
    }

    override fun getPlayerType(fileName: String): PlayerType {
        return PlayerType.SOUND_POOL
    }

    /**
     * Returns the pool's sample id, or 0 when no path is built or loading throws; the other
     * methods treat 0 as no sample.
     */
    private fun loadSound(fileName: String, soundInfo: SoundPoolSoundInfo): Int {
        try {
            val filePath = buildFilePath(fileName)
            if (filePath.isNullOrEmpty()) {
                AppLogger.logErrorText("tag_sound", "SoundPoolPlayer, load filename:$fileName, filePath is null")
                return 0
            }
            soundInfo.filePath = filePath
            val soundId = soundPool.load(filePath, 0)
            return soundId
        } catch (e: Exception) {
            AppLogger.logErrorText("tag_sound", "SoundPoolPlayer, load e:$e")
        }
        return 0
    }

    override fun play(fileName: String, soundType: SoundType, priority: SoundPriority, loop: Int,playerType: PlayerType?) {
        if (isTypeOff(soundType)) return

        var soundInfo = getPlayers()[fileName]
        // A stopped record is replaced by a fresh one and loaded again, so a sound freed by unload
        // gets a new sample.
        if (soundInfo == null || soundInfo.playStatus == PlayStatus.STOP) {
            soundInfo = SoundPoolSoundInfo(fileName, soundType, priority, loop)
            soundInfo.soundId = loadSound(fileName, soundInfo)
            getPlayers()[fileName] = soundInfo
        }

        // 如果是单曲循环播放，而且已经开始播放了，就不用再播放了，恢复播放后直接return
        if (loop == -1 && soundInfo.isCallPlay) {
            resume(fileName)
            return
        }
        // While loading is still pending nothing plays here; onLoadComplete calls play again when
        // the sample is ready.
        if (soundInfo.loadStatus == SoundLoadStatus.SUCCESS) {
            // Plays at full volume and normal rate; the real volume is applied right after to the
            // stream this returns.
            val streamId = soundPool.play(soundInfo.soundId, 1.0f, 1.0f, priority.priority, loop, 1.0f)
            // SoundPool volumes run from 0.0 to 1.0, so getVolume() is read as a percentage: 50
            // gives 0.5f on both channels.
            val volume = config.getVolume().toFloat() / 100
            soundPool.setVolume(streamId, volume, volume)
            soundInfo.streamId = streamId
            soundInfo.isCallPlay = true
        } else if (soundInfo.loadStatus == SoundLoadStatus.FAILED) {
            // A failed load is retried; because the status becomes PLAY below, the retry's
            // completion starts playback.
            soundInfo.soundId = loadSound(fileName, soundInfo)
        }
        // Set after the attempt, so onLoadComplete still finds PLAY while a load is pending.
        soundInfo.updatePlayStatus(PlayStatus.PLAY)
    }

    override fun playWithPlayerType(fileName: String, playerType: PlayerType?) {
        // Plays once (loop 0) at NORMAL priority as SoundType.SOUND.
        playLooped(fileName, 0,playerType)
    }

    fun playLooped(fileName: String, loop: Int,playerType: PlayerType?) {
        playWithPriority(fileName, SoundPriority.NORMAL, loop,playerType)
    }

    fun playWithPriority(fileName: String, priority: SoundPriority, loop: Int,playerType:PlayerType?) {
        play(fileName, SoundType.SOUND, priority, loop, playerType)
    }

    override fun releaseSoundInfos() {
        super.releaseSoundInfos()
    }

    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        val soundInfo = findBySampleId(sampleId)
        if (soundInfo != null) {
            // A status of 0 means the load succeeded; any other value marks it FAILED.
            soundInfo.loadStatus = if (status == 0) SoundLoadStatus.SUCCESS else SoundLoadStatus.FAILED
            if (soundInfo.loadStatus == SoundLoadStatus.SUCCESS &&
                (soundInfo.playStatus == PlayStatus.PLAY || soundInfo.playStatus == PlayStatus.RESUME)
            ) {
                play(soundInfo.fileName, soundInfo.soundType, soundInfo.priority, soundInfo.loop)
            }
        }
    }

    /**
     * Walks every record and returns the first whose soundId equals the loaded sample id, or null
     * when none matches.
     */
    private fun findBySampleId(sampleId: Int): SoundPoolSoundInfo? {
        for (entry in getPlayers()) {
            entry.value?.let {
                if (it.soundId == sampleId) return it
            }
        }
        return null
    }

    companion object
}
