package com.lanlatix.weparty.webview

import app.blocklist.Blocklist
import com.lanlatix.weparty.webview.jsbridge.manager.JSBridgeManagerConfig

/** The app's bridge settings: pages are trusted by [WebHostWhitelist]. */
class JSBridgeConfig : JSBridgeManagerConfig {
    override fun createHostWhitelist(): Blocklist = WebHostWhitelist()
}
