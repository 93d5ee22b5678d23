/*
 * Builds and shows a red-themed, cancelable dialog asking whether to release the Couple-type
 * relationship with the stored partner. The positive button passes that partner's intimacy id and
 * uid to the manager's relieveIntimacyAndTip. Cancelling does nothing more.
 */
package com.lanlatix.weparty.couple.manager

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.util.CoupleLevelUtils

internal class InviteNewCpRemindAction(private val activity: FragmentActivity, private val manager: CoupleManager, private val originCpUserInfo: CoupleUserInfo): () -> Unit {
    override fun invoke() {
        val dialog = CommonDialog.CommonDialogBuilder()
            .setThemeColor(CommonThemeColor.RED.value)
            .setTitle(
                ResourceUtils.getString(
                    R.string.couple_release_relationship,
                    CoupleLevelUtils.getTypeName(CoupleType.Couple)
                )
            )
            .setCancelable(true)
            .setNegativeText(ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_cancel))
            .setPositiveText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_relieve))
            .setOnPositiveClick {
                manager.relieveIntimacyAndTip(originCpUserInfo.intimacyId, CoupleType.Couple, originCpUserInfo.uid)
            }.build()

        dialog.show(activity.supportFragmentManager)
    }

}
