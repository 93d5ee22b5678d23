/*
 * Delivers a changed count of pending join applications to one listener.
 */
package com.lanlatix.weparty.family.manager

internal class ApplyJoinUnHandleNumChangedCallback(val num: Int?) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onApplyJoinUnHandleNumChanged(num)
    }
}
