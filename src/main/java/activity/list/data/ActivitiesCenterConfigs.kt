/*
 * Gson model of one page of activity records, together with the paging counters and flags that
 * come with it.
 */
package activity.list.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson fills fields by reflection, so a key missing from
 * the JSON can still leave a property null at runtime.
 */
data class ActivitiesCenterConfigs(
    @SerializedName("countId")
    val countId: String,
    @SerializedName("current")
    val current: Int,
    @SerializedName("hitCount")
    val hitCount: Boolean,
    @SerializedName("maxLimit")
    val maxLimit: Int,
    @SerializedName("optimizeCountSql")
    val optimizeCountSql: Boolean,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("records")
    val records: List<ActivitiesCenterItemData>,
    @SerializedName("searchCount")
    val searchCount: Boolean,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int
)
