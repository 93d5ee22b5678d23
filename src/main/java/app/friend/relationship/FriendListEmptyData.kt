/*
 * Placeholder row for an empty friend list, keyed by its empty type.
 */
package app.friend.relationship

import com.lanlatix.weparty.friend.data.FriendEmptyType

class FriendListEmptyData(val type: FriendEmptyType) : DiffableItem {
    /**
     * Any two empty rows count as the same item, so a change of type shows up only through
     * areContentsTheSame.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem is FriendListEmptyData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendListEmptyData) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    /**
     * Rows of any other type never match.
     */
    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        return if (newItem is FriendListEmptyData) {
            type == newItem.type
        } else {
            false
        }
    }

    override fun toString(): String {
        return "FriendListEmptyData(type=$type)"
    }
}
