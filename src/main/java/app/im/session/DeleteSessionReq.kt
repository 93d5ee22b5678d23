/*
 * Request body naming a session to delete; seqId is 0 when the caller omits it.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

data class DeleteSessionReq(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("seqId")
    val seqId: Long = 0,
)
