/*
 * Lowers the stored pending count by one locally, e.g. 3 to 2; null or 0 is left unchanged.
 */
package com.lanlatix.weparty.family.manager

internal suspend fun FamilyManager.reviewApplyJoinUnHandleNum() {
    val unHandleNum = getApplyJoinUnHandleNum()
    if (unHandleNum != null && unHandleNum > 0) {
        updateApplyJoinFamilyUnHandleNumChanged(unHandleNum - 1)
    }
}
