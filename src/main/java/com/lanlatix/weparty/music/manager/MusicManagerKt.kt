package com.lanlatix.weparty.music.manager

/**
 * Created on first access; lazy's default synchronized mode yields one instance across threads.
 */
val musicManager: MusicPlayer by lazy { MusicManager() }
