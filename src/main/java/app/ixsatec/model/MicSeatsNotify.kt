/*
 * Gson model pairing a room id with optional seat data read from the "micInfo" key; both fields
 * decide equality.
 */
package app.ixsatec.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class MicSeatsNotify(
    @SerializedName("roomId")
    val roomId: Long,
    @GsonNullable
    @SerializedName("micInfo")
    val micSeatsInfo: MicSeatsInfo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicSeatsNotify) return false

        if (roomId != other.roomId) return false
        if (micSeatsInfo != other.micSeatsInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        // A null micSeatsInfo adds 0, so the hash is then just 31 times the hash of roomId.
        result = 31 * result + (micSeatsInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MicSeatsNotify(roomId=$roomId, micSeatsInfo=$micSeatsInfo)"
    }
}
