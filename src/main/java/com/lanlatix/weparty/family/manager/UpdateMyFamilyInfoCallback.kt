/*
 * Hands a non-null family to one listener's onMyFamilyInfoUpdated; updateMyFamilyInfo notifies
 * through an inline lambda instead.
 */
package com.lanlatix.weparty.family.manager

import com.lanlatix.weparty.module.family.data.FamilyInfo

internal class UpdateMyFamilyInfoCallback(val familyInfo: FamilyInfo) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onMyFamilyInfoUpdated(familyInfo)
    }
}
