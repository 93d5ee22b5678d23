/*
 * Invite source kinds, each with an integer code: online user 1, friend 2.
 */
package com.lanlatix.weparty.room.micseat.invite

enum class InviteType(val value: Int) {
    ONLINE_USER(1),
    FRIEND(2)
}
