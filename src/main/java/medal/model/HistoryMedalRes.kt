/*
 * Gson-mapped page of history records; only records is public, while size and current stay
 * private.
 */
package medal.model

import com.google.gson.annotations.SerializedName

data class HistoryMedalRes(
    @SerializedName("records")
    val records: List<HistoryMedalData>,

    @SerializedName("size")
    private val size: Int,

    @SerializedName("current")
    private val current: Int
)
