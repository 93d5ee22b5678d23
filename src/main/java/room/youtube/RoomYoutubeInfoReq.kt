/*
 * Request body that Gson serializes with the room id under the JSON key roomId.
 */
package room.youtube

import com.google.gson.annotations.SerializedName

data class RoomYoutubeInfoReq(@SerializedName("roomId") private val roomId: Long)
