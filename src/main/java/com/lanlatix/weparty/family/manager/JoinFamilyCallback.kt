/*
 * Passes the joined family to one listener; FamilyManager fires it after a successful join.
 */
package com.lanlatix.weparty.family.manager

import com.lanlatix.weparty.module.family.data.FamilyInfo

internal class JoinFamilyCallback(val familyInfo: FamilyInfo) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onJoinFamily(familyInfo)
    }
}
