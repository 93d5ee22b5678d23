/*
 * Holds one SoundManager, built lazily on first access, and returns it through both
 * getSoundManager and soundManager.
 */
@file:JvmName("SoundManagerKt")

package com.lanlatix.weparty.sound.manager

private val soundManagerLazy: Lazy<SoundController> = lazy { SoundManager() }

fun getSoundManager(): SoundController {
    return soundManagerLazy.value
}

@get:JvmName("soundManagerValue")
val soundManager: SoundController get() = getSoundManager()
