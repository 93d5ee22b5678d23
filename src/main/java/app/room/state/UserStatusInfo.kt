package app.room.state

import app.sound.SoundEngine

/**
 * 用户使用的状态信息
 */
interface UserStatusInfo {

    fun isForeground(): Boolean

    fun isMusicOn(): Boolean

    fun isMediaFocusHeld(): Boolean

    fun getVolume(): Int

    fun isSoundOn(): Boolean

    fun getRequiredFileName(): String

    fun soundEngine(): SoundEngine

    /**
     * The sound folder may be absent, so callers must handle null.
     */
    fun getSoundFolder(): String?
}
