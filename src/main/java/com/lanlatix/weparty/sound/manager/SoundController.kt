/*
 * Contract for reading and toggling sound and vibration, reading the music state, and registering
 * change listeners.
 */
package com.lanlatix.weparty.sound.manager

interface SoundController {

    val isVibrationOn: Boolean

    fun toggleVibration()

    val isSoundOpen: Boolean

    fun addListener(listener: SoundListener)

    fun toggleSound()

    fun removeListener(listener: SoundListener)

    val isMusicOpen: Boolean
}
