package com.lanlatix.weparty.webview.jsbridge.manager

import app.blocklist.Blocklist

/** What the JS bridge manager is built from: the list of page hosts that may call the app. */
interface JSBridgeManagerConfig {
    fun createHostWhitelist(): Blocklist
}

/** Decides which pages the bridges answer: those whose url the host whitelist allows. */
class JSBridgeManager(private val config: JSBridgeManagerConfig) {
    private val whitelist: Blocklist by lazy { config.createHostWhitelist() }

    fun isAllowed(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return whitelist.isAllowed(url) && !whitelist.isBlocked(url)
    }

    fun addAllowedHosts(hosts: List<String>) {
        whitelist.addAll(hosts)
    }
}

/** The app's one [JSBridgeManager], handed out by the provider that the application sets. */
object JSBridgeManagerHolder {
    private var provider: (() -> JSBridgeManager)? = null

    fun create(config: JSBridgeManagerConfig): JSBridgeManager = JSBridgeManager(config)

    fun setProvider(provider: () -> JSBridgeManager) {
        this.provider = provider
    }

    fun get(): JSBridgeManager? = provider?.invoke()
}
