/*
 * Tells one listener that a family was created, passing only the new family's id.
 */
package com.lanlatix.weparty.family.manager

import com.lanlatix.weparty.module.family.data.FamilyInfo

internal class FamilyCreatedCallback(val familyInfo: FamilyInfo) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onFamilyCreated(familyInfo.id)
    }
}
