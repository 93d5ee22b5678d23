/*
 * Shows a reminder dialog for an invite that is blocked for lack of intimacy, with the invitee's
 * profile and an invite button. It first needs a current FragmentActivity, then loads the
 * invitee's basic profile and picks the tip text from the block type. Only after a successful load
 * does it build and show the dialog on the main dispatcher. Confirming passes the loaded profile
 * to onNoIntimacyInviteConfirmed on the given manager.
 */
package com.lanlatix.weparty.couple.manager

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import databinding.CoupleUserInfoLayoutBinding as DialogCoupleRemindBinding
import com.lanlatix.frame.aab.util.res2String
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.IntimacyBlockType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import platform.ApiResult

internal suspend fun CoroutineScope.noIntimacyRemindDialogCoroutine(
    inviteUid: Long,
    blockType: IntimacyBlockType,
    manager: CoupleManager
) {
    // Without a FragmentActivity there is no fragment manager to show the dialog on, so it returns
    // before any profile request is made.
    val activity = AppUtil.currentActivity() as? FragmentActivity ?: return
    // Asks only for the Basic attribute set, which supplies the avatar url, uid and name used
    // below.
    val result = ProfileModule.getUserInfoByUid(inviteUid, true, setOf(UserAttr.Basic))
    // Only SendExclusiveGift has tip text; any other block type still gets the dialog, but with
    // empty content.
    val content = when(blockType) {
        IntimacyBlockType.SendExclusiveGift -> R.string.couple_no_intimacy_invite_tip.res2String()
        else -> ""
    }
    // A failed profile request ends here with no dialog and no message.
    if (result is ApiResult.Success) {
        val userInfo = result.data
        // Inflating views and showing the dialog touch the UI, so this block runs on the main
        // dispatcher.
        withContext(Dispatcher.mainDispatcher()) {
            val contentViewBinding = DialogCoupleRemindBinding.inflate(LayoutInflater.from(activity))
            contentViewBinding.ivAvatar.setImageUrl(userInfo.url)
            contentViewBinding.tvId.text = com.lanlatix.weparty.R.string.common_short_id.res2String(userInfo.uid)
            contentViewBinding.tvName.text = userInfo.name
            CommonDialog.CommonDialogBuilder()
                .setThemeColor(CommonThemeColor.RED.value)
                .setTopIcon(com.lanlatix.weparty.R.drawable.couple_become_dialog_top_ic)
                .setTitle(com.lanlatix.weparty.R.string.common_remind.res2String())
                .setTitleColor(com.lanlatix.weparty.R.color.color_FFEC395A)
                .setContent(content)
                .setCustomView(contentViewBinding.root)
                .setConfirmText(com.lanlatix.weparty.R.string.common_invite.res2String())
                .setOnConfirmListener {
                    manager.onNoIntimacyInviteConfirmed(userInfo)
                }
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build().show(activity.supportFragmentManager)
        }
    }
}
