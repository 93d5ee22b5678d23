/*
 * Exposes one lazily built FriendManager, shared by every caller as FriendRelationApi.
 */
package com.lanlatix.weparty.friend.manager

val friendManager: FriendRelationApi by lazy {
    FriendManager()
}
