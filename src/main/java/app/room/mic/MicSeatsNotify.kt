/*
 * Gson notification payload that pairs a room id with its mic seat info.
 */
package app.room.mic

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class MicSeatsNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("micInfo")
    val micSeatsInfo: MicSeatsInfo
) {
    override fun toString(): String {
        return "MicSeatsNotify(roomId=$roomId, micSeatsInfo=$micSeatsInfo)"
    }
}
