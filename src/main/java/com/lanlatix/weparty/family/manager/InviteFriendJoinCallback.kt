/*
 * Singleton that tells one listener a friend invitation was sent.
 */
package com.lanlatix.weparty.family.manager

internal object InviteFriendJoinCallback : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onInviteFriendJoin()
    }
}
