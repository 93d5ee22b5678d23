/*
 * Gson request body for a rank-list query, compared by value over all four fields. boardInfo and
 * boardDate may be null and boardTime is required. seqId defaults to 0, so requests built without
 * one compare equal on it.
 */
package app.rank.model

import com.google.gson.annotations.SerializedName

class RankListRequest(
    @SerializedName("boardInfo")
    val boardInfo: BoardInfo?,
    @SerializedName("boardTime")
    val boardTime: String,
    @SerializedName("boardDate")
    val boardDate: String?,
    @SerializedName("seqId")
    val seqId: Long = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankListRequest) return false
        if (boardInfo != other.boardInfo) return false
        if (boardTime != other.boardTime) return false
        if (boardDate != other.boardDate) return false
        if (seqId != other.seqId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null boardInfo seeds the hash with 0, so requests without board info still hash in
        // step with equals.
        var result = boardInfo?.hashCode() ?: 0
        result = 31 * result + boardTime.hashCode()
        result = 31 * result + (boardDate?.hashCode() ?: 0)
        result = 31 * result + seqId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RankListReq(boardInfo=$boardInfo, boardTime=$boardTime, boardDate=$boardDate, seqId=$seqId)"
    }
}
