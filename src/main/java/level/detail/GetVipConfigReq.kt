/*
 * Gson request body whose seqid defaults to the current millisecond time at construction.
 */
package level.detail

import com.google.gson.annotations.SerializedName

data class GetVipConfigReq(
    @SerializedName("seqid")
    private val seqId: Long = System.currentTimeMillis(),
)
