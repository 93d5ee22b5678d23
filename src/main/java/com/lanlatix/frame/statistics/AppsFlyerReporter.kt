/*
 * Sends a prebuilt event Bundle to AppsFlyer when reporting is enabled, with the event name
 * prefixed by "af_". The report method required by StatReporter is empty, so logEvent is the only
 * path that sends anything.
 */
package com.lanlatix.frame.statistics

import android.os.Bundle
import com.lanlatix.frame.util.AppUtil
import com.appsflyer.AppsFlyerLib
import platform.AppConfigs

object AppsFlyerReporter : StatReporter {

    override fun report(eventId: String, params: Map<String, Any>, inAppBackground: Boolean) {
    }

    fun logEvent(eventId: String, event: Bundle) {
        if (!AppConfigs.Debug.isReportEnabled()) {
            return
        }

        val params = event.let {
            val map = HashMap<String, Any>()
            for (key in it.keySet()) {
                // getString returns null for an entry whose value is not a String, so such entries
                // are skipped and never reach AppsFlyer.
                val value = event.getString(key)
                if (value != null) {
                    map[key] = value
                }
            }
            map
        }
        // 将事件上报到AppsFlyer的服务器
        AppsFlyerLib.getInstance().logEvent(AppUtil.context(), "af_$eventId", params)
    }
}
