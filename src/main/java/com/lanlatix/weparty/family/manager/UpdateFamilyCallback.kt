/*
 * Hands updated family info to one listener; FamilyManager fires it after updateFamily succeeds.
 */
package com.lanlatix.weparty.family.manager

import com.lanlatix.weparty.module.family.data.FamilyInfo

internal class UpdateFamilyCallback(val familyInfo: FamilyInfo) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onFamilyUpdated(familyInfo)
    }
}
