/*
 * Gson model that reads a single count from the "count" field.
 */
package app.moment.data

import com.google.gson.annotations.SerializedName

data class MomentMsgCount(
    @SerializedName("count") val count: Int
)
