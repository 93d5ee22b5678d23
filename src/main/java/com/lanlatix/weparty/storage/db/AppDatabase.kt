package com.lanlatix.weparty.storage.db

import androidx.room.RoomDatabase
import com.lanlatix.weparty.module.music.datasource.local.LocalMusicDataSource

/**
 * The app's database (weparty_app_db): the music the user added from the device.
 * AppDatabase_Impl is its Room implementation.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getMusicDao(): LocalMusicDataSource
}
