/*
 * Applies a reject-request result. On success, every listed request from applyUid is marked Reject
 * in place and each affected row is notified so it rebinds with the new status. On failure the
 * result is shown as a tip.
 */
package com.lanlatix.weparty.friend.apply

import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import platform.ApiResult
import app.friend.relationship.FriendListItemData
import app.toast.ActivityTipUtils

/** 拒绝申请回调 */
private class RejectApplyCallback(private val activity: FriendRequestActivity, private val applyUid: Long) :
    (ApiResult<*>) -> Unit {
    override fun invoke(res: ApiResult<*>) {
        if (res is ApiResult.Success) {
            // Indexes are collected during the scan and notified afterwards. For example, with
            // rows [placeholder, uid 4], rejecting 4 marks only index 1, because the safe cast
            // skips the placeholder.
            val indexes = mutableListOf<Int>()
            activity.listAdapter.currentList.forEachIndexed { index, diffableItem ->
                val item = diffableItem as? FriendListItemData
                if (item != null && item.relationshipItem.userInfo?.uid == applyUid) {
                    item.relationshipItem.status =
                        RelationshipStatus.Reject.status
                    indexes.add(index)
                }
            }
            indexes.forEach {
                activity.listAdapter.notifyItemChanged(it)
            }
        } else if (res is ApiResult.Failure) {
            ActivityTipUtils.showResult(activity, res)
        }
    }
}
