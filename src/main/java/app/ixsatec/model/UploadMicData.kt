/*
 * Gson fills all nine fields from a paged response, keeping each JSON key as the field name.
 * Callers read records, while the rest stay inside the object.
 */
package app.ixsatec.model

import com.lanlatix.weparty.eldevia.data.Record
import com.google.gson.annotations.SerializedName

/**
 * One page of eldevia Record results. Only records is exposed. The private paging fields still
 * decide equality, hash and the toString output.
 */
class UploadMicData(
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
    val records: List<Record>,
    @SerializedName("searchCount")
    private val searchCount: Boolean,
    @SerializedName("size")
    private val size: Int,
    @SerializedName("total")
    private val total: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadMicData) return false

        if (current != other.current) return false
        if (hitCount != other.hitCount) return false
        if (optimizeCountSql != other.optimizeCountSql) return false
        // orders holds untyped elements, so equality here depends on each element's own equals and
        // on their order in the list.
        if (orders != other.orders) return false
        if (pages != other.pages) return false
        if (records != other.records) return false
        if (searchCount != other.searchCount) return false
        if (size != other.size) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order as result = 31*result + field, with booleans as 1
        // or 0; for current=1 and hitCount=true the first two steps give 1, then 31*1+1 = 32.
        var result = current
        result = 31 * result + (if (hitCount) 1 else 0)
        result = 31 * result + (if (optimizeCountSql) 1 else 0)
        result = 31 * result + orders.hashCode()
        result = 31 * result + pages
        // records.hashCode() combines each Record's hash, so the page hash changes whenever any
        // record's hash does.
        result = 31 * result + records.hashCode()
        result = 31 * result + (if (searchCount) 1 else 0)
        result = 31 * result + size
        result = 31 * result + total
        return result
    }

    override fun toString(): String {
        return "UploadMicData(current=$current, hitCount=$hitCount, optimizeCountSql=$optimizeCountSql, orders=$orders, pages=$pages, records=$records, searchCount=$searchCount, size=$size, total=$total)"
    }
}
