/*
 * Stores, in the guard_user preferences file, whether the guard dialog has been shown. The store
 * is built with the current uid as a string.
 */
package com.lanlatix.weparty.couple.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object GuardLocaleService : PreferenceStore({
    AppUtil.instance.getApp().getSharedPreferences("guard_user", Context.MODE_PRIVATE)
}, {
    ProfileModule.getCurrentUid().toString()
}) {
    // 本机当前用户是否已显示过守护窗口
    var guardUserShowed by Preference("key_guard_user_dialog_showed", false)
}
