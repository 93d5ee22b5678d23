/*
 * Persists family-related preferences in the private "pref_family" SharedPreferences file.
 */
package com.lanlatix.weparty.family.datasource.remote

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

/**
 * Both lambdas are passed unevaluated, so the context and current uid are read when
 * PreferenceStore invokes them; the guide time defaults to 0L.
 */
object FamilyLocalService : PreferenceStore(
    { AppUtil.getContext().getSharedPreferences("pref_family", Context.MODE_PRIVATE) },
    { ProfileModule.getCurrentUid().toString() }
){
    // 加入家族引导的显示时间
    var showJoinFamilyGuideTime: Long by PreferenceItem("key_show_join_family_guide_time", 0L)
}
