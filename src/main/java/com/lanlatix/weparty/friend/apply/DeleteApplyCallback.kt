/*
 * Applies a delete-request result: on success the item is found by equality, removed and its old
 * row notified, with the empty placeholder shown once nothing remains; on failure the result is
 * shown as a tip.
 */
package com.lanlatix.weparty.friend.apply

import platform.ApiResult
import app.friend.relationship.FriendListItemData
import app.toast.ActivityTipUtils

/** 删除申请回调 */
private class DeleteApplyCallback(private val activity: FriendRequestActivity, private val data: FriendListItemData) :
    (ApiResult<*>) -> Unit {
    override fun invoke(res: ApiResult<*>) {
        if (res is ApiResult.Success) {
            val idx = activity.listAdapter.getTypedCurrentList().indexOf(data)
            // indexOf gives -1 when the item is already gone, for example after a clear-all, and
            // then nothing is removed.
            if (idx > -1 && idx < activity.listAdapter.getSize()) {
                activity.listAdapter.remove(data)
                activity.listAdapter.notifyItemRemoved(idx)
                if (activity.listAdapter.currentList.isEmpty()) {
                    activity.showEmptyList()
                }
            }
        } else if (res is ApiResult.Failure) {
            ActivityTipUtils.showResult(activity, res)
        }
    }
}
