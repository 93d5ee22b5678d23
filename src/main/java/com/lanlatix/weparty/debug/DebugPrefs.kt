/*
 * Keeps debug endpoint settings as properties stored through PrefDelegate under fixed keys; the
 * switch dialog writes the HTTP and socket URLs, and isTestGateway reads the HTTP one.
 */
package com.lanlatix.weparty.debug

import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.network.HostConfig
import preference.PreferenceStore

object DebugPrefs : PreferenceStore({ App.instance }, { ProfileModule.getCurrentUid().toString() }) {
    // By default both URLs point at HostConfig.gatewayHost over plain http and ws.
    var httpUrl: String by PrefDelegate("key_http_url", "http://" + HostConfig.gatewayHost + "/api/")

    var socketUrl: String by PrefDelegate("key_socket_url", "ws://" + HostConfig.gatewayHost + "/api/websocket")

    var webHttpUrl: String by PrefDelegate("key_web_http_url", "")

    var webUrlEd: String by PrefDelegate("key_web_url_ed", "")

    var webWhiteHostEd: String by PrefDelegate("web_white_host_ed", "")

    var webChangeRegionEd: String by PrefDelegate("web_change_region_ed", "")
}
