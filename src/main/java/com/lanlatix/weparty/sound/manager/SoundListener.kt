/*
 * Callbacks that receive the new sound, vibration or music value after a change.
 */
package com.lanlatix.weparty.sound.manager

interface SoundListener {
    fun onSoundOpenChanged(isOpen: Boolean)
    fun onVibrationChanged(isOn: Boolean)
    fun onMusicOpenChanged(isOpen: Boolean)
}
