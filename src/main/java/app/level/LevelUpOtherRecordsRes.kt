/*
 * Wraps JSON-read LevelUpOtherRecord items with the total, size and current Int counts sent beside
 * them.
 */
package app.level

import com.google.gson.annotations.SerializedName

data class LevelUpOtherRecordsRes(
    @SerializedName("records")
    val records: List<LevelUpOtherRecord>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("current")
    val current: Int,
)
