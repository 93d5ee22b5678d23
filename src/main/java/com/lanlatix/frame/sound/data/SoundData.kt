package com.lanlatix.frame.sound.data

/** Which player plays a sound: the sound pool, the system's media player or the media SDK. */
enum class PlayerType {
    SOUND_POOL,
    SYSTEM_MEDIA,
    MEDIA_SDK
}

/** A short sound effect, or music. */
enum class SoundType(val type: Int) {
    SOUND(0),
    MUSIC(1)
}

/** The sound pool's priority of a sound. */
enum class SoundPriority(val priority: Int) {
    NORMAL(1)
}

/** Where the playing of a sound stands. */
enum class PlayStatus {
    PLAY,
    PAUSE,
    RESUME,
    STOP
}

/** Whether the sound pool has loaded a sound. */
enum class SoundLoadStatus {
    SUCCESS,
    FAILED
}
