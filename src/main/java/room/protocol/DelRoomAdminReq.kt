/*
 * Gson-mapped request body that names the room admin to remove by adminId.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class DelRoomAdminReq(
    @SerializedName("adminId")
    val adminId: Long
)
