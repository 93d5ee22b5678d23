/*
 * Two-value enum with no fields or methods, naming which list an item comes from.
 */
package com.lanlatix.weparty.friend.data

enum class FriendListItemSource {
    FriendList,
    ApplyList
}
