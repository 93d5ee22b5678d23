package com.lanlatix.weparty.module.sound.data

/**
 * The app's own sounds, by their file names in the sound folder.
 */
enum class Sound(val soundName: String) {
    BUTTON("button.mp3"),
    WIN("win.mp3"),
    LOST("lost.mp3"),
    COINS_COLLECT("coins_collect.mp3"),
    BACKGROUND_MUSIC("background_music.mp3")
}
