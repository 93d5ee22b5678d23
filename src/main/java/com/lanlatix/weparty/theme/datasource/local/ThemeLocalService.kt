/*
 * Stores two theme settings in the private "pref_theme" SharedPreferences through PreferenceStore,
 * which also receives the current user's uid as a string. ThemeManager writes both from the global
 * custom theme config and reads them back in getLoadedThemes and getThemeExpireTime.
 */
package com.lanlatix.weparty.theme.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

/** 主题本地缓存服务。 */
object ThemeLocalService : PreferenceStore({
    AppUtil.getContext().getSharedPreferences("pref_theme", Context.MODE_PRIVATE)
}, { ProfileModule.getCurrentUid().toString() }) {
    private val customThemeLevelConfigPref = PrefItem("key_custom_theme_level_config", "[{\"level\":15,\"updateNum\":2},{\"level\":20,\"updateNum\":3},{\"level\":30,\"updateNum\":5}]")
    var customThemeLevelConfig by customThemeLevelConfigPref

    private val updateCustomThemeCostPref = PrefItem("key_update_custom_theme_cost", 50000L)
    var updateCustomThemeCost by updateCustomThemeCostPref
}
