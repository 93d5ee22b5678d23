/*
 * Keeps message-screen tip flags in the private "pref_message" SharedPreferences file.
 * PreferenceStore receives the current account uid as a string scope, and both flags default to
 * true until they are written.
 */
package com.lanlatix.weparty.message.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import preference.PreferenceStore

/**
 * Both factories are passed as lambdas, so the context and uid are read whenever PreferenceStore
 * calls them, not here.
 */
object MessageLocalService : PreferenceStore(
    preferenceFactory = {
        AppUtil.getContext().getSharedPreferences(
            "pref_message", Context.MODE_PRIVATE
        )
    },
    scopeFactory = { AccountModule.getUid().toString() },
) {

    // 第一次长按删除消息是否显示过删除提示
    var showDeleteMsgTip: Boolean by PreferenceItem("key_show_delete_msg_tip", true)

    // 第一次下拉隐藏会话的时候是否显示过提示
    var showHideSessionTips: Boolean by PreferenceItem("key_show_hide_session_tips", true)

}
