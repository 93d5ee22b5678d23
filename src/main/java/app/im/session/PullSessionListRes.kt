/*
 * Response listing SessionListItemData read from the JSON key localSessionInfo, plus a seqId that
 * defaults to 0.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

data class PullSessionListRes(
    @SerializedName("localSessionInfo")
    val localSessionInfo: List<SessionListItemData>,
    @SerializedName("seqId")
    val seqId: Long = 0,

)
