/*
 * Gson model holding the remaining SVIP danmaku count and the send count.
 */
package app.danmaku2

import com.google.gson.annotations.SerializedName

data class DanmakuInfo(@SerializedName("remainingSvipNum") val remainingSvipNum: Int, @SerializedName("sendNum") private val sendNum: Int)
