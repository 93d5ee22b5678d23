/*
 * Flags kept in the private pref_operation shared preferences, with the store also given the
 * current user's uid as a string; each flag reads false until set.
 */
package com.lanlatix.weparty.operation.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object OperationLocalService : PreferenceStore({ AppUtil.getContext().getSharedPreferences("pref_operation", Context.MODE_PRIVATE) }, { ProfileModule.getCurrentUid().toString() }) {

    var hasShowNewUserGiftDialog by PreferenceItem("key_has_show_new_user_gift_dialog", false)

    // 是否显示过邀请好友的流行
    var hasShowTeamInviteGuide by PreferenceItem("key_has_show_team_invite_guide", false)


}
