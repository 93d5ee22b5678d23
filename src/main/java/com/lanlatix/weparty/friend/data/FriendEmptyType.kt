/*
 * Two-value enum with no fields or methods, so each constant carries only its identity and
 * ordinal.
 */
package com.lanlatix.weparty.friend.data

enum class FriendEmptyType {
    FriendEmpty,
    SEARCH_EMPTY
}
