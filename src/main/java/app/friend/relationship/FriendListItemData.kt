/*
 * Friend list row pairing a relationship with the source it came from. Equality and hashing cover
 * both fields, while the content check relies on isSameRelationship for the relationship part.
 */
package app.friend.relationship

import com.lanlatix.weparty.friend.data.FriendListItemSource
import app.friend.model.RelationshipItem
import app.friend.model.isSameRelationship

class FriendListItemData(
    val relationshipItem: RelationshipItem,
    val source: FriendListItemSource
) : DiffableItem {
    /**
     * Identity is full equality, so any change to relationshipItem or source makes this a
     * different item rather than changed content.
     */
    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return this == newItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendListItemData) return false

        if (relationshipItem != other.relationshipItem) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = relationshipItem.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Compares relationships with isSameRelationship instead of equals, plus the source; rows of
     * another type never match.
     */
    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        return if (newItem is FriendListItemData) {
            relationshipItem.isSameRelationship(newItem.relationshipItem)
                    && source == newItem.source
        } else {
            false
        }
    }

    override fun toString(): String {
        return "FriendListItemData(relationshipItem=$relationshipItem, source=$source)"
    }
}
