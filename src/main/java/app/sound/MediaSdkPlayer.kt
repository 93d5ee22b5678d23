/*
 * Plays named sound files through the state's sound engine and keeps one cached sound info per
 * file name in getPlayers(). A first play builds the file path and caches a new entry. A later
 * play of the same name stops the previous stream before loading again. The stream id returned by
 * loadSound is stored on the entry, and pause, stop and unload use it later. Every call looks up
 * the engine and volume through getState(), which is the config given to the constructor.
 */
package app.sound

import com.lanlatix.frame.sound.BaseSoundPlayer
import com.lanlatix.frame.sound.data.PlayStatus
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import app.room.state.UserStatusInfo
import media.sound.MediaSdkSoundInfo

class MediaSdkPlayer(
  override val config: UserStatusInfo
) : BaseSoundPlayer<MediaSdkSoundInfo>() {

  /**
   * Every file name maps to MEDIA_SDK.
   */
  override fun getPlayerType(fileName: String): PlayerType {
    return PlayerType.MEDIA_SDK
  }

  /**
   * Nothing is set up here; play loads the sound on every play.
   */
  override fun prepare() {
  }

  override fun getState(): UserStatusInfo { return config }

  override fun playWithPlayerType(fileName: String, playerType: PlayerType?) {
    playNormal(fileName, 0, playerType)
  }

  fun playNormal(
    fileName: String,
    loop: Int,
    playerType: PlayerType?
  ) {
    // Plays the file as a SOUND at NORMAL priority.
    playSound(fileName, SoundPriority.NORMAL, playerType = playerType)
  }

  fun playSound(
    fileName: String,
    priority: SoundPriority,
    loop: Int = 0,
    playerType: PlayerType?
  ) {
    play(fileName, SoundType.SOUND, priority, loop, playerType = playerType)
  }

  override fun play(
    fileName: String,
    soundType: SoundType,
    priority: SoundPriority,
    loop: Int,
    playerType: PlayerType?
  ) {
    StringBuilder().apply {
      append("MediaSdkPlayer, play, fileName:").append(fileName)
      append(", soundType:").append(soundType)
      append(", priority:").append(priority)
      append(", loop:").append(loop)
    }

    // Sound types that are switched off return here, before anything is cached or loaded.
    if (isTypeOff(soundType)) {
      return
    }
    var soundInfo = getPlayers()[fileName]
    if (soundInfo == null) {
      val soundFile = buildFilePath(fileName)
      // When no file path can be built, nothing is cached or played.
      if (soundFile.isNullOrEmpty()) {
        return
      }
      soundInfo = MediaSdkSoundInfo(
        sound = fileName,
        soundType = soundType,
        priority = priority,
        loop = loop
      )
      soundInfo.filePath = soundFile
      getPlayers()[fileName] = soundInfo
    } else {
      // Replaying a cached name first stops the stream it is already tied to.
      getState().soundEngine().stop(soundInfo.streamId)
    }
    val streamId = getState().soundEngine().loadSound(soundInfo.filePath, loop = loop)
    // Later stop, pause and unload calls reach this stream through the stored id.
    soundInfo.streamId = streamId
    // Volume follows getVolume() as read at play time.
    getState().soundEngine().setVolume(soundInfo.streamId, getState().getVolume())
    soundInfo.updatePlayStatus(PlayStatus.PLAY)
  }

  override fun stop(fileName: String) {
    StringBuilder().append("MediaSdkPlayer, resume, fileName:").append(fileName)
    // Returns with no effect when the file has no cached info.
    val soundInfo = getSoundInfo(fileName) ?: return
    StringBuilder().append("MediaSdkPlayer, resume, soundInfo:").append(soundInfo)
    // The status becomes RESUME even when the type is off and the engine is not called.
    soundInfo.updatePlayStatus(PlayStatus.RESUME)
    if (isTypeOff(soundInfo.soundType)) {
      return
    }
    // Resumes the cached stream through the engine.
    getState().soundEngine().resume(soundInfo.streamId)
  }

  override fun unload(fileName: String) {
    StringBuilder().append("MediaSdkPlayer, stop, fileName:").append(fileName)
    val soundInfo = getSoundInfo(fileName) ?: return
    StringBuilder().append("MediaSdkPlayer, stop, soundInfo:").append(soundInfo)
    // Marks the sound stopped and stops its stream, but the entry stays in getPlayers(), so a
    // later play reuses it.
    soundInfo.updatePlayStatus(PlayStatus.STOP)
    getState().soundEngine().stop(soundInfo.streamId)
  }

  override fun pause(fileName: String) {
    StringBuilder().append("MediaSdkPlayer, pause, fileName:").append(fileName)
    val soundInfo = getSoundInfo(fileName) ?: return
    StringBuilder().append("MediaSdkPlayer, pause, soundInfo:").append(soundInfo)
    // Marks the sound paused and pauses its stream, whatever the type setting.
    soundInfo.updatePlayStatus(PlayStatus.PAUSE)
    getState().soundEngine().pause(soundInfo.streamId)
  }

  override fun release() {
    super.release()
  }
}
