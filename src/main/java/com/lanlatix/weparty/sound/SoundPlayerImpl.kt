package com.lanlatix.weparty.sound

import app.room.state.UserStatusInfo
import app.sound.SoundEngine
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.sound.manager.getSoundManager
import java.io.File

/**
 * The app's settings of its sound player: sounds play while the app is in the foreground (or
 * through the background calls), each kind only while the user's switch for it is on, at full
 * volume, from the app's sound folder. While a room or call holds the media focus, sounds go
 * into its channel as effects of the media service.
 */
class SoundPlayerImpl : UserStatusInfo {

    override fun isForeground(): Boolean = AppUtil.isForeground

    /** Whether music plays. */
    override fun isMusicOn(): Boolean = getSoundManager().isMusicOpen

    override fun isMediaFocusHeld(): Boolean = App.instance.mediaManager.mediaInfo != null

    /** The volume, 0 to 100. */
    override fun getVolume(): Int = 100

    /** Whether sound effects play. */
    override fun isSoundOn(): Boolean = getSoundManager().isSoundOpen

    /** What in the sound folder must be there before the players get ready: the folder itself. */
    override fun getRequiredFileName(): String = ""

    override fun soundEngine(): SoundEngine = mediaSoundEngine

    /** The sound folder, ending with the separator so that a file name can follow it. */
    override fun getSoundFolder(): String? {
        val dir = File(AppUtil.context.filesDir, "sound")
        return if (dir.isDirectory || dir.mkdirs()) dir.path + File.separator else null
    }

    private val mediaSoundEngine = object : SoundEngine {
        override fun setVolume(streamId: Int, volume: Int) = App.instance.mediaService.setEffectVolume(volume)

        override fun loadSound(soundFile: String, loop: Int): Int =
            App.instance.mediaService.playEffect(soundFile, loop, true)

        override fun stop(streamId: Int) = App.instance.mediaService.stopEffect(streamId)

        override fun pause(streamId: Int) = App.instance.mediaService.pauseEffect(streamId)

        override fun resume(streamId: Int) = App.instance.mediaService.resumeEffect(streamId)
    }
}
