/*
 * Paging request body; Gson serializes the private fields under pageNum and pageSize.
 */
package music.model

import com.google.gson.annotations.SerializedName

internal data class CommonListReq(
    @SerializedName("pageNum")
    private val pageNum: Long,
    @SerializedName("pageSize")
    private val pageSize: Long
)
