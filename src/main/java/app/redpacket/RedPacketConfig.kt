/*
 * Holds two integer lists read from the JSON keys coins and num.
 */
package app.redpacket

import com.google.gson.annotations.SerializedName

data class RedPacketConfig(
    @SerializedName("coins") val coins: List<Int>,
    @SerializedName("num") val num: List<Int>,
)
