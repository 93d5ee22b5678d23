/*
 * Request body pairing a board date with query settings; seqId defaults to current epoch
 * milliseconds when constructed.
 */
package app.rocket.data

import com.google.gson.annotations.SerializedName

data class GetRocketKingReq(
    @SerializedName("boardDate")
    val boardDate: String,
    @SerializedName("boardInfo")
    val boardInfo: RocketKingReqData,
    @SerializedName("seqId")
    val seqId: Long = System.currentTimeMillis()
)
