/*
 * Gson-mapped response holding one enabled flag, read from the JSON key enabled.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class GetVipMicConfigRes(
    @SerializedName("enabled")
    val enabled: Boolean
)
