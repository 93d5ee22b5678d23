/*
 * Holds the sound, vibration and music switches, reads them from SoundPref when the manager is
 * built, and notifies registered listeners after each sound or vibration change. The toggles call
 * the setters, which update the field, write it to SoundPref, then dispatch the new value.
 */
package com.lanlatix.weparty.sound.manager

import observer.HostList
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.sound.data.Sound
import com.lanlatix.weparty.sound.SoundPref

class SoundManager : SoundController {

    private val listeners = HostList<SoundListener>()

    private var soundOpen: Boolean = SoundPref.isSoundOpen()

    private var vibrationOn: Boolean = SoundPref.isVibrationOn()

    /**
     * Read once at construction; no method here changes it.
     */
    private var musicOpen: Boolean = SoundPref.isMusicOpen()

    /**
     * Starts or stops the background music track through the app's sound player;
     * setSoundOpen(false) calls it with false.
     */
    fun setBackgroundMusicPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            App.instance.soundPlayer.play(Sound.BACKGROUND_MUSIC.soundName, SoundType.MUSIC, SoundPriority.NORMAL, -1)
        } else {
            App.instance.soundPlayer.stop(Sound.BACKGROUND_MUSIC.soundName)
        }
    }

    override val isVibrationOn: Boolean
        get() = vibrationOn

    fun setSoundOpen(isOpen: Boolean) {
        soundOpen = isOpen
        SoundPref.setSoundOpen(isOpen)
        // Switching sound back on does not restart the music; only switching off affects playback.
        if (!isOpen) {
            setBackgroundMusicPlaying(false)
        }
        listeners.dispatch { it.onSoundOpenChanged(soundOpen) }
    }

    override fun toggleVibration() {
        setVibrationOn(!vibrationOn)
    }

    override val isSoundOpen: Boolean
        get() = soundOpen

    override fun addListener(listener: SoundListener) {
        listeners.add(listener)
    }

    override fun toggleSound() {
        setSoundOpen(!soundOpen)
    }

    override fun removeListener(listener: SoundListener) {
        listeners.remove(listener)
    }

    fun setVibrationOn(isOn: Boolean) {
        vibrationOn = isOn
        SoundPref.setVibrationOn(isOn)
        listeners.dispatch { it.onVibrationChanged(vibrationOn) }
    }

    override val isMusicOpen: Boolean
        get() = musicOpen
}
