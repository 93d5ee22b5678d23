/*
 * Gson request body carrying the local session infos and a seqId, which defaults to 0.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

data class PullSessionListReq(
    @SerializedName("localSessionInfo")
    val localSessionInfo: List<LocalSessionInfo>,
    @SerializedName("seqId")
    val seqId: Long = 0L
) {}
