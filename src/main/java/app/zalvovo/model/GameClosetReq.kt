/*
 * Carries a game type and a room id under the JSON names gameType and roomId; both are private, so
 * other code sees them only through toString, equals and hashCode.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

class GameClosetReq(
    @SerializedName("gameType")
    private val gameType: Int,
    @SerializedName("roomId")
    private val roomId: Long
) {
    override fun toString(): String {
        return "GameClosetReq(game=$gameType, roomId=$roomId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameClosetReq) return false

        if (gameType != other.gameType) return false
        if (roomId != other.roomId) return false

        return true
    }

    /**
     * For gameType 2 and roomId 5 the hash is 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = gameType
        result = 31 * result + roomId.hashCode()
        return result
    }
}
