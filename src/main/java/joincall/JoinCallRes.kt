/*
 * Join-call response from Gson: a token and rtcType, which defaults to 0.
 */
package joincall

import com.google.gson.annotations.SerializedName

data class JoinCallRes(
    @SerializedName("token")
    val token: String,
    @SerializedName("rtcType")
    val rtcType: Int = 0
)
