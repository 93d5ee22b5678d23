/*
 * One Room database, built lazily on first use and shared through getInstance, gives access to two
 * DAOs. clearAllTables empties the three message tables.
 */
package com.lanlatix.weparty.message.datasource

import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.message.datasource.dao.MessageEntityDao
import com.lanlatix.weparty.message.datasource.dao.MessageOperatorDao
import db.migration.Migration6To7
import db.migration.Migration7To8
import db.migration.Migration8To9
import db.migration.Migration9To10

/**
 * The private messages database (sessions, messages, deleted sessions) at schema version 10;
 * MessageDatabase_Impl is its Room implementation.
 */
abstract class MessageDatabase : RoomDatabase() {
    abstract fun messageEntityDao(): MessageEntityDao

    abstract fun messageOperatorDao(): MessageOperatorDao

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // Removes rows but keeps the tables. Each DELETE runs on its own, outside a transaction,
        // so a failure partway leaves the earlier tables emptied.
        listOf("session_table", "message_table", "del_session_table").forEach { db.execSQL("DELETE FROM `$it`") }
    }

    companion object {
        private const val DATABASE_NAME = "weparty_message_db"

        /**
         * Built once with the application context. The migrations step a stored database from
         * version 6 up to 10, one version at a time.
         */
        private val database: MessageDatabase by lazy {
            Room.databaseBuilder(AppUtil.getApplication(), MessageDatabase::class.java, DATABASE_NAME)
                .addMigrations(Migration6To7, Migration7To8, Migration8To9, Migration9To10)
                .build()
        }

        @JvmStatic
        fun getInstance(): MessageDatabase = database
    }
}
