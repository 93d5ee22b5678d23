package com.lanlatix.weparty.module.friend.data

/**
 * The kind of relationship a request is about; [type] is the server's code.
 */
enum class RelationshipType(val type: Int) {
    Friend(1)
}
