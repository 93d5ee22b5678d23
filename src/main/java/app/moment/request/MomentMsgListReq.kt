/*
 * Gson body for a page of moment messages, with the after flag, a nullable score and a page size
 * defaulting to 15.
 */
package app.moment.request

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class MomentMsgListReq(
    @SerializedName("after")
    val after: Boolean,
    @SerializedName("score")
    @GsonNullable val score: Long?,
    @SerializedName("pageSize")
    val pageSize: Int = 15
)
