/*
 * Request body that sends one Long, serialized by Gson as myCpUid.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class HotListCpRoomReq(
    @SerializedName("myCpUid")
    val myCpUid: Long
)
