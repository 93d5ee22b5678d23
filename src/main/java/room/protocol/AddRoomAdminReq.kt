/*
 * Carries one admin id, serialized by Gson under the key adminId.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class AddRoomAdminReq(
    @SerializedName("adminId")
    val adminId: Long,
)
