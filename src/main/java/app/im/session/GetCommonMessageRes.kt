/*
 * One page of CommonMessageData records, with the total count, the page size and the current page
 * number read from JSON.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

data class GetCommonMessageRes(
    @SerializedName("records")
    val records: List<CommonMessageData>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("current")
    val current: Int,
)
