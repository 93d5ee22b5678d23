/*
 * Stores the sound-effect, vibration and music switches in a preference store named "sound". Each
 * switch is read through its getter and saved through its setter when one is shown.
 */
package com.lanlatix.weparty.sound

import preference.PreferenceStore

/**
 * The user's sound switches: sound effects, vibration and music, each on until turned off.
 */
object SoundPref : PreferenceStore({ "sound" }) {
    // Each switch defaults to true, so a user who has never changed it reads as on.
    private var storedSoundOpen: Boolean by PrefDelegate("key_sound_open", true)
    private var storedVibrationOn: Boolean by PrefDelegate("key_vibration_on", true)
    private var storedMusicOpen: Boolean by PrefDelegate("key_music_open", true)

    fun isSoundOpen(): Boolean = storedSoundOpen

    fun setSoundOpen(isOpen: Boolean) {
        storedSoundOpen = isOpen
    }

    fun isVibrationOn(): Boolean = storedVibrationOn

    fun setVibrationOn(isOn: Boolean) {
        storedVibrationOn = isOn
    }

    fun isMusicOpen(): Boolean = storedMusicOpen
}
