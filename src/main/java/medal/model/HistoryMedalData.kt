/*
 * Gson-mapped history record; only content is readable outside, since id, messageType and
 * createTime are private.
 */
package medal.model

import com.google.gson.annotations.SerializedName

data class HistoryMedalData(
    @SerializedName("id")
    private val id: Long,

    @SerializedName("messageType")
    private val messageType: Int,

    @SerializedName("content")
    val content: String,

    @SerializedName("createTime")
    private val createTime: Long
)
