/*
 * Builds the operation module's route table once per instance, mapping 17 path strings to dialog,
 * activity and fragment classes, and getRoutes returns that same map on every call. The field
 * carries @JvmField, so Java callers read it as a plain field with no getter. Its declared type is
 * the read-only Map interface, but the object behind it is the HashMap built by hashMapOf.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.operation.freecoins.SendFreeCoinsDialog
import com.lanlatix.weparty.operation.brironix.BriroNixDialog
import com.lanlatix.weparty.operation.invite.TorvaRelInviteRewardDialog
import com.lanlatix.weparty.operation.invite.TorvaRelInviteRuleDialog
import com.lanlatix.weparty.operation.invite.TorvaRelRewardRecordDialog
import com.lanlatix.weparty.operation.invite.InviteRewardActivity
import com.lanlatix.weparty.operation.newcomerpackage.dialog.NewComerPackageDialog
import com.lanlatix.weparty.operation.newusergift.NewUserGiftDialog
import com.lanlatix.weparty.operation.newuserinvitereward.NewUserInviteRewardDialog
import com.lanlatix.weparty.operation.rateapp.RateAppDialog
import com.lanlatix.weparty.operation.rechargepackage.RechargePackageFragment
import com.lanlatix.weparty.module.preview.FramePreviewDialog
import com.lanlatix.weparty.operation.signinreward.dialog.EmailBindGuideDialog
import com.lanlatix.weparty.operation.signinreward.dialog.SignRewardDialog
import com.lanlatix.weparty.operation.signinreward.fragment.SignInEntryFragment
import com.lanlatix.weparty.operation.supersupporter.BecomeSuperSupporterDialog

class RouterInit_module_operation : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/operation/newUserGift" to NewUserGiftDialog::class.java,

        "/operation/inviteReward" to InviteRewardActivity::class.java,

        "/operation/sign_in_reward_dialog" to SignRewardDialog::class.java,

        "/operation/torvaRelInvite/rule" to TorvaRelInviteRuleDialog::class.java,

        "/operation/sign_in_reward_entry" to SignInEntryFragment::class.java,

        "/operation/new_comer_package" to NewComerPackageDialog::class.java,

        "/new_user" to NewUserInviteRewardDialog::class.java,

        "/operation/gift_wish" to BriroNixDialog::class.java,

        "/operation/rateApp" to RateAppDialog::class.java,

        "/operation/email/bind_dialog" to EmailBindGuideDialog::class.java,

        "/operation/gameDailySign" to com.lanlatix.weparty.operation.gamesign.SignRewardDialog::class.java,

        "/operation/torvaRelInvite/record" to TorvaRelRewardRecordDialog::class.java,

        "/operation/frame_preview_dialog" to FramePreviewDialog::class.java,

        "/operation/freeCoinsReward" to SendFreeCoinsDialog::class.java,

        "/operation/become_super_supporter_dialog" to BecomeSuperSupporterDialog::class.java,

        "/operation/torvaRelInvite/reward" to TorvaRelInviteRewardDialog::class.java,

        "/operation/recharge_package" to RechargePackageFragment::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
