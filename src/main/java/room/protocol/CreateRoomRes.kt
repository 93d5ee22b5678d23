/*
 * Gson-mapped reply holding the created room's id under key roomId.
 */
package room.protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class CreateRoomRes(@Must @SerializedName("roomId") val roomId: Long)
