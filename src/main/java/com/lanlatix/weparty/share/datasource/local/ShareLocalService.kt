/*
 * Holds the share feature's stored settings as delegated properties on one object, backed by the
 * private SharedPreferences file "pref_share", with the current user's uid string also handed to
 * PreferenceStore. ShareManager writes the dynamic link prefix here from global config, and
 * readers get the defaults below until a value is saved.
 */
package com.lanlatix.weparty.share.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

/**
 * Both inputs are passed as lambdas, so when the context and uid are read is up to
 * PreferenceStore, not to this object's creation.
 */
object ShareLocalService : PreferenceStore({
    /**
     * Renaming this file would leave values saved under the old name behind.
     */
    AppUtil.getContext().getSharedPreferences("pref_share", Context.MODE_PRIVATE)
}, {
    // The uid is passed as its decimal text.
    ProfileModule.getCurrentUid().toString()
}) {

    var beInvitedCode by PrefItem("key_be_invited_code", "")


    var hasReportedUserRebate by PrefItem("key_has_reported_user_rebate", false)


    // The fallback in ShareManager.onConfigGet repeats the default of dynamicLinkPrefix below, so
    // change the two together.
    var isInvalid by PrefItem("key_is_invalid", false)

    /** Whether the room share button's big-support guide was shown to this user. */
    var torvaRelShareGuideShown by PrefItem("key_big_support_share_guide_shown", false)

    /**
     * 动态链接前缀
     */
    var dynamicLinkPrefix by PrefItem("key_dynamic_link_prefix", "https://dynamic-link.example")

    /**
     * 邀请动态链接前缀
     */
    var dynamicInviteLinkPrefix by PrefItem("key_dynamic_invite_link_prefix", "https://referral-link.example")

    /**
     * FB邀请分享板块链接
     */
    var inviteRewardShareLinkFB by PreferenceItem("key_invite_reward_share_link_fb", "")

    /**
     * 邀请分享板块链接
     */
    var inviteRewardShareLink by PreferenceItem("key_invite_reward_share_link", "")

    /**
     * bigSupport礼物的FB分享链接
     */
    var torvaRelShareLinkFB by PreferenceItem("key_big_support_share_link_fb", "")

    /**
     * bigSupport礼物的分享链接
     */
    var torvaRelShareLink by PreferenceItem("key_big_support_share_link", "")

}
