package com.lanlatix.frame.statistics.report.storage

/** The kept events, oldest first (ReportDao_Impl runs the SQL). */
interface ReportDao {
    fun insert(record: ReportRecord)

    fun getEarliest(size: Int): List<ReportRecord>

    fun getAllIds(): List<Long>

    fun deleteByIds(ids: List<Long>)

    fun clearAll()
}
