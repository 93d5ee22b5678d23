package sound

import com.lanlatix.frame.sound.data.PlayStatus
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType

/**
 * What a sound player keeps of one sound: its file name (relative to the sound folder), how it is
 * played, where its file is and how far its playing has gone. No play status until it is first
 * asked to play.
 */
abstract class BaseSoundInfo(
    val fileName: String,
    val soundType: SoundType,
    val priority: SoundPriority,
    val loop: Int
) {
    /** The full path of the sound's file. */
    var filePath: String = ""

    /** The player's stream of this sound; 0 while none was started. */
    var streamId: Int = 0

    var playStatus: PlayStatus? = null
        private set

    fun updatePlayStatus(status: PlayStatus) {
        playStatus = status
    }
}
