/*
 * Holds web-view settings in a preference store built from a fixed store name and the current
 * user's uid. Each property below is read and written through PrefItem with its own key and
 * default.
 */
package com.lanlatix.weparty.webview.datasource.local

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object WebLocalService : PreferenceStore({ "web_privatestorage" }, { ProfileModule.getCurrentUid().toString() }) {
    // 上次获取幸运金币弹框配置时间
    var lastUpdateTime by PrefItem("key_last_get_lucky_dialog_time", 0L)
    // web版本号
    var webVersion by PrefItem("key_web_version", "")
    fun initWebVersion(){
        AppLogger.logInfoText("tag_web_view", "initWebVersion, webVersion:$webVersion")
        // The default is an empty string, so the first call stores 1.0.0. The log above shows the
        // value from before this check.
        if(webVersion.isEmpty()){
            webVersion = "1.0.0"
        }
    }


    // Kept as a string with default "true", not as a Boolean.
    var luckCoinRegionEnable by PrefItem("key_luck_coin_region_enable", "true")

    // 离线h5文件所对应的url链接json
    var offlineH5UrlsJson by PrefItem("key_offline_urls_json", "")
}
