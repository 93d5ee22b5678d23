package com.lanlatix.frame.statistics.report.storage

import androidx.room.RoomDatabase

/**
 * The events that wait to be sent (wenext_stat_db.db, table report_record).
 * WeNextStatDatabase_Impl is its Room implementation.
 */
abstract class WeNextStatDatabase : RoomDatabase() {
    abstract fun reportDao(): ReportDao
}
