/*
 * Request body for ending a relationship with one peer, serialized by Gson under the keys named in
 * its annotations; two requests are equal only when both peerUid and relationshipType match.
 */
package app.friend.relationship

import com.google.gson.annotations.SerializedName

class BrokeRelationshipReq(
    @SerializedName("peerUid")
    private val peerUid: Long,
    @SerializedName("relationshipType")
    private val relationshipType: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrokeRelationshipReq) return false

        if (peerUid != other.peerUid) return false
        if (relationshipType != other.relationshipType) return false

        return true
    }

    /**
     * Folds the Long hash of peerUid with the raw type, e.g. peerUid 5 hashes to 5, so
     * relationshipType 2 gives 31*5+2 = 157.
     */
    override fun hashCode(): Int {
        var result = peerUid.hashCode()
        result = 31 * result + relationshipType
        return result
    }

    override fun toString(): String {
        return "BrokeRelationshipReq(peerUid=$peerUid, relationshipType=$relationshipType)"
    }
}
