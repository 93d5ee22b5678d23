/*
 * Request body answering a relationship application from applyUid, carrying the relationship type
 * and a reply code under the annotated Gson keys; all three fields take part in equality and
 * hashing.
 */
package app.friend.relationship

import com.google.gson.annotations.SerializedName

class ReplyRelationshipReq(
    @SerializedName("applyUid")
    private val applyUid: Long,
    @SerializedName("relationshipType")
    private val relationshipType: Int,
    @SerializedName("replyCode")
    private val replyCode: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyRelationshipReq) return false

        if (applyUid != other.applyUid) return false
        if (relationshipType != other.relationshipType) return false
        if (replyCode != other.replyCode) return false

        return true
    }

    /**
     * Same 31-multiplier fold, e.g. applyUid 10, type 1, replyCode 0 gives (31*10+1)*31+0 = 9641.
     */
    override fun hashCode(): Int {
        var result = applyUid.hashCode()
        result = 31 * result + relationshipType
        result = 31 * result + replyCode
        return result
    }

    override fun toString(): String {
        return "ReplyRelationshipReq(applyUid=$applyUid, relationshipType=$relationshipType, replyCode=$replyCode)"
    }
}
