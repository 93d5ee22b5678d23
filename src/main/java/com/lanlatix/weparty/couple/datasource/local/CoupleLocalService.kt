/*
 * Holds couple settings in the private pref_couple SharedPreferences, with the current profile uid
 * supplied as text; the invite-couple recharge tip flag defaults to true.
 */
package com.lanlatix.weparty.couple.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object CoupleLocalService: PreferenceStore({ AppUtil.getApp().getSharedPreferences("pref_couple", Context.MODE_PRIVATE) }, { "${ProfileModule.getCurrentUid()}" }) {

    /**
     * 邀请情侣时的充值提示：是否显示
     */
    var showInviteCoupleRechargeTip: Boolean by PrefDelegate("key_show_invite_couple_recharge_tip", true)
}
