/*
 * Request body naming a peer, a relationship type and a scene, serialized by Gson under the
 * annotated keys; equals and hashCode cover all three fields.
 */
package app.friend.relationship

import com.google.gson.annotations.SerializedName

class RelationshipReq(
        @SerializedName("peerUid")
        private val peerUid: Long,
        @SerializedName("relationshipType")
        private val relationshipType: Int,
        @SerializedName("scene")
        private val scene: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationshipReq) return false

        if (peerUid != other.peerUid) return false
        if (relationshipType != other.relationshipType) return false
        if (scene != other.scene) return false

        return true
    }

    /**
     * Folds fields in declaration order with multiplier 31, e.g. peerUid 1, type 2, scene 3 gives
     * (31*1+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = peerUid.hashCode()
        result = 31 * result + relationshipType
        result = 31 * result + scene
        return result
    }

    override fun toString(): String {
        return "RelationshipReq(peerUid=$peerUid, relationshipType=$relationshipType, scene=$scene)"
    }
}
