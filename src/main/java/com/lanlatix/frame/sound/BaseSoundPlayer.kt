package com.lanlatix.frame.sound

import androidx.annotation.CallSuper
import app.room.state.UserStatusInfo
import com.lanlatix.frame.sound.data.PlayStatus
import com.lanlatix.frame.sound.data.SoundType
import sound.BaseSoundInfo
import java.util.concurrent.ConcurrentHashMap

abstract class BaseSoundPlayer<SoundInfo : BaseSoundInfo> : ISoundPlayer {
    abstract val config: UserStatusInfo

    override fun getState(): UserStatusInfo = config

    /**
     * A ConcurrentHashMap keeps stopAllExcept and release iteration free of
     * ConcurrentModificationException while entries change.
     */
    private var players: MutableMap<String, SoundInfo> = ConcurrentHashMap()

    override fun isPlaying(fileName: String): Boolean {
        return getSoundInfo(fileName)?.playStatus == PlayStatus.PLAY
    }

    open fun getSoundInfo(fileName: String): SoundInfo? {
        return players[fileName]
    }

    /**
     * Unloads every tracked sound whose fileName is not excluded and marks it STOP; with no
     * arguments, this covers all of them.
     */
    override fun stopAllExcept(vararg excludeSoundName: String) {
        val excluded = excludeSoundName.joinToString(",")
        StringBuilder().append("stopAll, exclude: ").append(excluded)
        players.forEach { (_, info) ->
            if (info.fileName !in excludeSoundName) {
                unload(info.fileName)
                info.updatePlayStatus(PlayStatus.STOP)
            }
        }
    }

    open fun isSoundOff() = !getState().isSoundOn()

    open fun isMusicOff() = !getState().isMusicOn()

    /**
     * Types other than SOUND and MUSIC count as off.
     */
    open fun isTypeOff(soundType: SoundType) = when (soundType) {
        SoundType.SOUND -> isSoundOff()
        SoundType.MUSIC -> isMusicOff()
        else -> true
    }

    fun getPlayers() = players

    /**
     * Null when soundFolder is null. Otherwise the two parts are joined with no separator, e.g. "r1"
     * + "a.mp3" gives "r1a.mp3".
     */
    fun buildFilePath(fileName: String): String? {
        return getState().getSoundFolder()?.let { soundFolder ->
            "$soundFolder$fileName"
        }
    }

    /** Plays again a paused sound; a player that cannot resume ignores it. */
    open fun resume(fileName: String) {
    }

    /** Forgets the tracked sounds. */
    open fun releaseSoundInfos() {
        players.clear()
    }

    /**
     * Overrides must call super so tracked sounds are unloaded and marked STOP.
     */
    @CallSuper
    override fun release() {
        players.forEach { (_, info) ->
            unload(info.fileName)
            info.updatePlayStatus(PlayStatus.STOP)
        }
    }
}
