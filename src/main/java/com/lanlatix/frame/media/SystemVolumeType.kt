package com.lanlatix.frame.media

/** Which system volume (call or media) the volume keys change; AUTO lets the engine choose. */
enum class SystemVolumeType {
    AUTO,
}
