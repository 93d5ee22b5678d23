/*
 * Gson-mapped request body carrying integer status and type codes for a VIP mic setting.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class UpdateVipMicConfigReq(
    @SerializedName("status")
    val status: Int,
    @SerializedName("type")
    val type: Int
)
