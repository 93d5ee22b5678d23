/*
 * Request body for level info of the listed uids; seqid defaults to current epoch milliseconds.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class GetUserLevelInfoReq(
    @SerializedName("seqid")val seqid: Long = System.currentTimeMillis(),
    @SerializedName("uids")val uids: List<Long>
)
