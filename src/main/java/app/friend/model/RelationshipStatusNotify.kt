/*
 * Gson-mapped notification that a relationship of some type between a sender uid and a receiver
 * uid moved to a new status; equality, hashing and text output all cover the same four fields.
 */
package app.friend.model

import com.google.gson.annotations.SerializedName

class RelationshipStatusNotify(
    @SerializedName("relationshipType")
    val relationshipType: Int,

    @SerializedName("fromUid")
    val fromUid: Long,

    @SerializedName("toUid")
    val toUid: Long,

    @SerializedName("relationStatus")
    val relationStatus: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationshipStatusNotify) return false

        if (relationshipType != other.relationshipType) return false
        if (fromUid != other.fromUid) return false
        if (toUid != other.toUid) return false
        if (relationStatus != other.relationStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeded with relationshipType; the Long uids go through hashCode so all 64 bits fold into
        // the Int, and the Int fields are added directly.
        var result = relationshipType
        result = 31 * result + fromUid.hashCode()
        result = 31 * result + toUid.hashCode()
        result = 31 * result + relationStatus
        return result
    }

    override fun toString(): String {
        return "RelationshipStatusNotify(" +
                "relationshipType=$relationshipType, " +
                "fromUid=$fromUid, " +
                "toUid=$toUid, " +
                "relationStatus=$relationStatus" +
                ")"
    }
}
