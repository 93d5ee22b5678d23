/*
 * Creates a new SoundPlayer on every call and keeps no shared instance.
 */
package com.lanlatix.frame.sound

import app.room.state.UserStatusInfo

object SoundPlayerFactory {
    @Synchronized
    fun create(config: UserStatusInfo): ISoundPlayer {
        return SoundPlayer(config)
    }
}
