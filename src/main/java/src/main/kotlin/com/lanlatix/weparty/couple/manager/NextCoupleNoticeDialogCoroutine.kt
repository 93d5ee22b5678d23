package com.lanlatix.weparty.couple.manager

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.res2String
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CPUserInfo
import com.lanlatix.weparty.couple.data.CoupleNotifyType
import com.lanlatix.weparty.couple.data.PendingCoupleNotify
import com.lanlatix.weparty.couple.local.LoveHouseLocaleService
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.showNextCoupleNoticeDialogCoroutine(
    manager: CoupleManager,
    notify: PendingCoupleNotify
) {
    // Without a foreground FragmentActivity nothing is shown here; the manager is asked to retry
    // instead.
    val activity = AppUtil.currentActivity() as? FragmentActivity
    if (activity == null) {
        withContext(coroutineContext) {
            manager.retryShowNextCoupleNoticeDialog()
        }
    } else {
        when (notify.type) {
            CoupleNotifyType.Invite -> manager.showInviteDialog(notify.uid, notify.userInfo, activity)
            CoupleNotifyType.BreakUp -> manager.showBreakUpDialog(notify.uid, notify.userInfo, activity)
            CoupleNotifyType.Proposed -> {
                // Checked and recorded per proposer uid before the dialog is built, so a later
                // Proposed notice for the same uid is judged against this showing. When refused,
                // nothing is shown and no retry is requested.
                if (!LoveHouseLocaleService.canShowProposeDialog(notify.userInfo.uid)) {
                    return
                }
                LoveHouseLocaleService.recordProposeDialogShow(notify.userInfo.uid)
                CpCommonDialog.Builder()
                    .setUsers(listOf(
                        CPUserInfo(
                            notify.userInfo.name,
                            notify.userInfo.uid,
                            notify.userInfo.avatar ?: ""
                        )
                    ))
                    .setTitle(R.string.couple_wedding_begin.res2String())
                    .setContent(R.string.couple_proposal_invite_tips.res2String(notify.userInfo.name))
                    .setConfirmText(R.string.couple_go_to_see.res2String())
                    .setConfirmListener(nextCoupleNoticeConfirm(activity))
                    .show(activity.supportFragmentManager)
            }
            else -> return
        }
    }
}
