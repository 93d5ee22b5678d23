package com.lanlatix.weparty.module.friend.data

/**
 * Where a relationship between the current user and another stands; [status] is the server's code.
 */
enum class RelationshipStatus(val status: Int) {
    /** The current user has applied. */
    Apply(1),
    /** The other user has applied to the current user. */
    ToApply(2),
    Established(3),
    Reject(4),
    Broken(5);

    companion object {
        fun fromValue(value: Int?): RelationshipStatus? = entries.find { it.status == value }
    }
}
