package com.lanlatix.weparty.music.manager

/**
 * Created on first access; lazy's default synchronized mode yields one instance across threads.
 */
val musicManager: MusicPlayer by lazy { MusicManager() }

/** The music manager, under the name the music screens call it by. */
@JvmName("musicManagerOf")
fun getMusicManager(): MusicPlayer = musicManager
