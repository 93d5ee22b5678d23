/*
 * Board query settings serialized by Gson, with time defaulting to 1 and type to 7.
 */
package app.rocket.data

import com.google.gson.annotations.SerializedName

data class RocketKingReqData(
    @SerializedName("time")
    val time: Int = 1,
    @SerializedName("type")
    val type: Int = 7
)
