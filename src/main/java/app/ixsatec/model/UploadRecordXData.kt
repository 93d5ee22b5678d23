/*
 * Paged Gson response of SongRecord items with the same nine fields as UploadMicData; only records
 * is public, yet every field feeds equals, hashCode and toString.
 */
package app.ixsatec.model

import com.google.gson.annotations.SerializedName

class UploadRecordXData(
    @SerializedName("current")
    private val current: Int,
    @SerializedName("hitCount")
    private val hitCount: Boolean,
    @SerializedName("optimizeCountSql")
    private val optimizeCountSql: Boolean,
    @SerializedName("orders")
    private val orders: List<Any?>,
    @SerializedName("pages")
    private val pages: Int,
    @SerializedName("records")
    val records: List<SongRecord>,
    @SerializedName("searchCount")
    private val searchCount: Boolean,
    @SerializedName("size")
    private val size: Int,
    @SerializedName("total")
    private val total: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadRecordXData) return false

        if (current != other.current) return false
        if (hitCount != other.hitCount) return false
        if (optimizeCountSql != other.optimizeCountSql) return false
        if (orders != other.orders) return false
        if (pages != other.pages) return false
        // records is a List of SongRecord, so two pages match here only when each element matches
        // at the same index.
        if (records != other.records) return false
        if (searchCount != other.searchCount) return false
        if (size != other.size) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // Same 31-based fold as in UploadMicData; for current=0, hitCount=false and
        // optimizeCountSql=true the first three steps give 0, 0, then 1.
        var result = current
        result = 31 * result + (if (hitCount) 1 else 0)
        result = 31 * result + (if (optimizeCountSql) 1 else 0)
        result = 31 * result + orders.hashCode()
        result = 31 * result + pages
        result = 31 * result + records.hashCode()
        result = 31 * result + (if (searchCount) 1 else 0)
        result = 31 * result + size
        result = 31 * result + total
        return result
    }

    override fun toString(): String {
        // The string lists the private paging fields as well as records, so logs show the full
        // page.
        return "UploadRecordXData(current=$current, hitCount=$hitCount, optimizeCountSql=$optimizeCountSql, orders=$orders, pages=$pages, records=$records, searchCount=$searchCount, size=$size, total=$total)"
    }
}
