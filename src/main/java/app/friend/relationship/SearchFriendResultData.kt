/*
 * Search result row holding an optional user and an optional relationship status. Any two results
 * count as the same item; content comparison uses only the user's uid and the status, while equals
 * compares the whole userInfo.
 */
package app.friend.relationship

import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.profile.data.UserInfo

class SearchFriendResultData(val userInfo: UserInfo?, val friendStatus: RelationshipStatus? = null) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem): Boolean = newItem is SearchFriendResultData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFriendResultData) return false

        if (userInfo != other.userInfo) return false
        if (friendStatus != other.friendStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // A null userInfo or friendStatus contributes 0, so a result with both null hashes to 0.
        var result = userInfo?.hashCode() ?: 0
        result = 31 * result + (friendStatus?.hashCode() ?: 0)
        return result
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        return if (newItem is SearchFriendResultData) {
            // Two results with null userInfo both yield a null uid and so match on that part.
            userInfo?.uid == newItem.userInfo?.uid && friendStatus == newItem.friendStatus
        } else {
            false
        }
    }

    override fun toString(): String {
        return "SearchFriendResultData(userInfo=$userInfo, friendStatus=$friendStatus)"
    }
}
