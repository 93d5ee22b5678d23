/*
 * Maps settings paths such as "/setting", "/language" and "/blacklist" to their activity classes
 * and serves them through getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.setting.SettingActivity
import com.lanlatix.weparty.setting.blacklist.BlackListActivity
import com.lanlatix.weparty.setting.feedback.FeedbackActivity
import com.lanlatix.weparty.setting.language.ChooseLanguageActivity
import com.lanlatix.weparty.setting.other.SettingOtherActivity
import com.lanlatix.weparty.setting.region.ChangeRegionActivity
import com.lanlatix.weparty.setting.region.OfficialChangeRegionActivity
import com.lanlatix.weparty.setting.sensitive.SensitiveWordActivity

class RouterInit_module_setting : IRouterInit {
    @JvmField
    val routes: Map<String, Class<*>> = hashMapOf(

        "/blacklist" to BlackListActivity::class.java,

        "/feedback" to FeedbackActivity::class.java,

        "/changeRegion" to ChangeRegionActivity::class.java,

        "/language" to ChooseLanguageActivity::class.java,

        "/setting_other" to SettingOtherActivity::class.java,

        "/setting" to SettingActivity::class.java,

        "/sensitiveWord" to SensitiveWordActivity::class.java,

        "/officialChangeRegion" to OfficialChangeRegionActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routes
}
