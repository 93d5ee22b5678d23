package media.sound

import com.lanlatix.frame.sound.data.SoundLoadStatus
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import sound.BaseSoundInfo

/**
 * A sound of the sound pool: the pool's sample id, whether the sample has loaded (null while
 * loading) and whether its stream was started.
 */
class SoundPoolSoundInfo(
    fileName: String,
    soundType: SoundType,
    priority: SoundPriority,
    loop: Int
) : BaseSoundInfo(fileName, soundType, priority, loop) {
    var soundId: Int = 0
    var loadStatus: SoundLoadStatus? = null
    var isCallPlay: Boolean = false
}

/** A sound that the media SDK plays as an audio effect of its channel. */
class MediaSdkSoundInfo(
    sound: String,
    soundType: SoundType,
    priority: SoundPriority,
    loop: Int
) : BaseSoundInfo(sound, soundType, priority, loop)
