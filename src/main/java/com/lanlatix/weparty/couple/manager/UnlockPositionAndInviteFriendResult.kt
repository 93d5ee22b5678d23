/*
 * Handles the result of unlocking a position before an invite. On success it sends a Friend-type
 * invite with a success tip. On failure it opens the wallet recharge dialog when currency is
 * insufficient, or shows a request-failure toast otherwise.
 */
package com.lanlatix.weparty.couple.manager

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.res2String
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import app.level.log.ToastHelper
import platform.ApiResult
import app.network.response.BaseResponse

private fun CoupleManager.unlockPositionAndInviteFriendResult(
    inviteUid: Long,
    unlockRlt: ApiResult<BaseResponse<Any>>?
) {
    // A null result matches neither branch, so nothing happens.
    if (unlockRlt is ApiResult.Success<BaseResponse<Any>>) {
        sendInviteAndTip(
            inviteUid,
            CoupleType.Friend,
            R.string.couple_unlock_and_invite_friend_success.res2String()
        )
    } else if (unlockRlt is ApiResult.Failure) {
        if (unlockRlt.error is CurrencyNotSufficientError) {
            // With no current FragmentActivity, the recharge dialog is skipped.
            val activity =
                AppUtil.currentActivity() as? FragmentActivity ?: return
            WalletModule.showRechargeDialog(activity, activity.supportFragmentManager)
        } else {
            ToastHelper.showRequestFailure(unlockRlt)
        }
    }
}
