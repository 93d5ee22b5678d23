/*
 * Maps a latest-messages result to exactly one ZalriRelModule.updateProtect call for the
 * activity's current uid, passing a level-30 check and whether a qualifying recent message exists.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.im.session.MsgLatestResult
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import platform.ApiResult

internal class InitViewsLatestMsgCallback(private val activity: SessionDetailActivity) :
    (ApiResult<MsgLatestResult>) -> Unit {
    override fun invoke(result: ApiResult<MsgLatestResult>) {
        val selfUserInfo = ProfileModule.getSelfUserInfo()
        // A missing profile counts as level 0 and gives false; level 30 itself gives true.
        val isReceiptPermissionLimit: Boolean =
            (selfUserInfo?.level ?: 0) >= 30
        if (result is ApiResult.Success) {
            // Looks for a message from the chat partner that has displayable content
            val hasRecentMsg =
                result.data.msgList.any {
                    it.sender == activity.getCurrentUid() &&
                        MessageModule.formatMessagePreview(it)?.isNotEmpty() == true
                }
            if (hasRecentMsg) {
                ZalriRelModule.updateProtect(
                    isReceiptPermissionLimit,
                    activity.getCurrentUid(),
                    true
                )
                // The early return keeps the false call below from overriding this one.
                return
            }
        }
        // Failures, empty lists and lists without a qualifying message all end here with false.
        ZalriRelModule.updateProtect(
            isReceiptPermissionLimit,
            activity.getCurrentUid(),
            false
        )
    }
}
