/*
 * Gson request body carrying one room id, serialized as "roomId"; equality, hash and toString all
 * depend on that id alone.
 */
package app.ixsatec.model

import com.google.gson.annotations.SerializedName

class EldeViaGameInfoReq(
    @SerializedName("roomId")
    private val roomId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldeViaGameInfoReq) return false

        if (roomId != other.roomId) return false

        return true
    }

    override fun hashCode(): Int {
        return roomId.hashCode()
    }

    override fun toString(): String {
        return "EldeViaGameInfoReq(roomId=$roomId)"
    }
}
