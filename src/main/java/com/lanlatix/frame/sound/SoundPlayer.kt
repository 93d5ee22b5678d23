/*
 * Sends each sound request to one of three backend players and remembers which backend took each
 * file name, so later pause, stop, isPlaying, unload and getPlayerType reach that same backend.
 * playCanInBg records a PlayInfo in playInfos, chooses the backend and starts playback, and play
 * adds the foreground check in front of it. prepare, release and stopAllExcept go to all three
 * backends, not only those in playInfos. playInfos is a plain HashMap with no locking, and this
 * class never removes entries from it.
 */
package com.lanlatix.frame.sound

import android.text.TextUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import com.lanlatix.frame.sound.soundpool.SoundPoolPlayer
import com.lanlatix.frame.sound.systemmedia.SystemMediaPlayer
import com.lanlatix.frame.util.runOnMainThread
import app.room.state.UserStatusInfo
import app.sound.MediaSdkPlayer
import resource.ResourceUtil

class SoundPlayer(private val config: UserStatusInfo) : ISoundPlayer {

    /**
     * The SYSTEM_MEDIA default never decides routing, because playCanInBg sets the player type in
     * both branches before it dispatches.
     */
    data class PlayInfo(var soundType: SoundType, private var playerType: PlayerType = PlayerType.SYSTEM_MEDIA) {
        fun setPlayerType(type: PlayerType) {
            playerType = type
        }

        fun getPlayerType(): PlayerType = playerType
    }

    override fun getState() = config

    /**
     * Only play and stop check this foreground flag; pause, isPlaying and unload run for any state.
     */
    private fun isDisabled() = !getState().isForeground()

    /**
     * Each backend is built on first access, so prepare, release and stopAllExcept create all three.
     */
    private val mediaSdkPlayer by lazy { MediaSdkPlayer(getState()) }
    private val soundPoolPlayer by lazy { SoundPoolPlayer(getState()) }
    private val systemMediaPlayer by lazy { SystemMediaPlayer(getState()) }

    /**
     * Keyed by file name and holding one entry per name, so a second play of the same name through
     * another backend sends later pause, stop and unload calls only to the newer backend.
     */
    private val playInfos = HashMap<String, PlayInfo>()

    fun getMediaSdkPlayer(): ISoundPlayer = mediaSdkPlayer
    fun getSoundPoolPlayer(): ISoundPlayer = soundPoolPlayer
    fun getSystemMediaPlayer(): ISoundPlayer = systemMediaPlayer

    /**
     * When this is true it outranks the sound type in playCanInBg's automatic choice.
     */
    fun isMediaSdkPreferred(): Boolean {
        return getState().isMediaFocusHeld()
    }

    override fun prepare() {
        // The resource check runs on the IO dispatcher; the players are then prepared on the main
        // thread, but only when soundFolder is non-empty and the resource is ready. Otherwise prepare
        // does nothing.
        Dispatcher.io().execute { prepareInBackground() }
    }

    private fun prepareInBackground() {
        val soundFolder = getState().getSoundFolder()
        // A null folder and an empty folder both skip the resource check.
        if (!soundFolder.isNullOrEmpty() && ResourceUtil.isResourceReady(soundFolder, getState().getRequiredFileName())) {
            runOnMainThread { prepareAllPlayers() }
        }
    }

    private fun prepareAllPlayers() {
        getMediaSdkPlayer().prepare()
        getSoundPoolPlayer().prepare()
        getSystemMediaPlayer().prepare()
    }

    /**
     * playInfos is not cleared here, so getPlayerType still returns the backend for names played
     * before the release.
     */
    override fun release() {
        getMediaSdkPlayer().release()
        getSystemMediaPlayer().release()
        getSoundPoolPlayer().release()
    }

    override fun playCanInBg(
        fileName: String,
        soundType: SoundType,
        priority: SoundPriority,
        loop: Int,
        type: PlayerType?
    ) {
        // An empty name returns before any PlayInfo is recorded, so later calls for it find
        // nothing.
        if (TextUtils.isEmpty(fileName)) return
        val playInfo = PlayInfo(soundType)
        // The entry is stored before the backend is called, so it is kept even if that backend
        // does nothing with the request.
        playInfos[fileName] = playInfo

        // With no explicit type, a held media focus picks MEDIA_SDK; otherwise MUSIC goes to
        // SYSTEM_MEDIA and everything else to SOUND_POOL.
        if (type == null) {
            // For example, with type null, focus not held and SOUND, the sound goes to SOUND_POOL;
            // with MUSIC it goes to SYSTEM_MEDIA.
            playInfo.setPlayerType(
                if (isMediaSdkPreferred()) PlayerType.MEDIA_SDK
                else if (soundType == SoundType.MUSIC) PlayerType.SYSTEM_MEDIA
                else PlayerType.SOUND_POOL
            )
        } else {
            playInfo.setPlayerType(type)
        }

        when (playInfo.getPlayerType()) {
            PlayerType.MEDIA_SDK -> getMediaSdkPlayer().play(fileName, soundType, priority, loop)
            PlayerType.SOUND_POOL -> getSoundPoolPlayer().play(fileName, soundType, priority, loop)
            PlayerType.SYSTEM_MEDIA -> getSystemMediaPlayer().play(fileName, soundType, priority, loop)
        }
    }

    fun getPlayer(type: PlayerType): ISoundPlayer {
        return when (type) {
            PlayerType.MEDIA_SDK -> getMediaSdkPlayer()
            PlayerType.SOUND_POOL -> getSoundPoolPlayer()
            PlayerType.SYSTEM_MEDIA -> getSystemMediaPlayer()
        }
    }

    /**
     * The sound type is always SOUND, so a null type without media focus resolves to SOUND_POOL.
     */
    fun playWithPriority(fileName: String, priority: SoundPriority, loop: Int, type: PlayerType?) {
        play(fileName, SoundType.SOUND, priority, loop, type)
    }

    fun playLooped(fileName: String, loop: Int, type: PlayerType?) {
        playWithPriority(fileName, SoundPriority.NORMAL, loop, type)
    }

    override fun play(fileName: String, soundType: SoundType, priority: SoundPriority, loop: Int, type: PlayerType?) {
        if (isDisabled()) return
        playCanInBg(fileName, soundType, priority, loop, type)
    }

    /**
     * Runs as a SOUND with NORMAL priority and loop 0, through play, so the foreground check
     * applies.
     */
    override fun playWithPlayerType(fileName: String, type: PlayerType?) {
        playLooped(fileName, 0, type)
    }

    /**
     * Names never played are ignored, and pausing is allowed even in the background.
     */
    override fun pause(fileName: String) {
        val playInfo = playInfos[fileName] ?: return
        getPlayer(playInfo.getPlayerType()).pause(fileName)
    }

    override fun stop(fileName: String) {
        // In the background stop returns early, even for a name that is playing.
        if (isDisabled()) return
        val playInfo = playInfos[fileName] ?: return
        getPlayer(playInfo.getPlayerType()).stop(fileName)
    }

    override fun isPlaying(fileName: String): Boolean {
        val playInfo = playInfos[fileName] ?: return false
        return getPlayer(playInfo.getPlayerType()).isPlaying(fileName)
    }

    override fun getPlayerType(fileName: String): PlayerType? {
        return playInfos[fileName]?.getPlayerType()
    }

    override fun unload(fileName: String) {
        val playInfo = playInfos[fileName] ?: return
        getPlayer(playInfo.getPlayerType()).unload(fileName)
    }

    /**
     * Each backend gets the same exclusion list, so sounds that this class never recorded are
     * stopped as well.
     */
    override fun stopAllExcept(vararg excludeSoundName: String) {
        getMediaSdkPlayer().stopAllExcept(*excludeSoundName)
        getSystemMediaPlayer().stopAllExcept(*excludeSoundName)
        getSoundPoolPlayer().stopAllExcept(*excludeSoundName)
    }
}
