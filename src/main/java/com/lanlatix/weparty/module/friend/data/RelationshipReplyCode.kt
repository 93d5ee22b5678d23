package com.lanlatix.weparty.module.friend.data

/**
 * The answer to a relationship application; [code] is the server's code.
 */
enum class RelationshipReplyCode(val code: Int) {
    Accept(1)
}
