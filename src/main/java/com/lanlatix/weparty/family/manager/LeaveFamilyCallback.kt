/*
 * Tells one listener which family id was left.
 */
package com.lanlatix.weparty.family.manager

internal class LeaveFamilyCallback(private val familyId: Long) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onLeaveFamily(familyId)
    }
}
