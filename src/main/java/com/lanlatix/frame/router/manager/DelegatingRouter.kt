/*
 * Holds a nullable RouterConfig, set through setRouter or the public field, and answers each
 * Router call from it, so the instance can be handed out before any config exists and swapped
 * later.
 */
package com.lanlatix.frame.router.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Forwards every call to the configured [RouterConfig]; returns a default value while none is set.
 */
class DelegatingRouter : Router {

    /**
     * Exposed as a plain Java field, so Java code can set or clear the config without calling
     * setRouter.
     */
    @JvmField
    var config: RouterConfig? = null

    /**
     * Reports false until a config is set.
     */
    override fun isEnabled(): Boolean {
        return config?.hasMainActivity() ?: false
    }

    override fun handlePushIntent(intent: Intent) {
        config?.handlePushIntent(intent)
    }

    override fun deeplinkKey(): String {
        return config?.dispatchPathKey() ?: ""
    }

    override fun mainRoute(): String {
        return config?.mainRoute() ?: ""
    }

    override fun roomRoute(): String {
        return config?.roomRoute() ?: ""
    }

    override fun mainPath(): String {
        return config?.mainPath() ?: ""
    }

    override fun isLoggedIn(): Boolean {
        return config?.isLoggedIn() ?: false
    }

    /**
     * Answers the Router's redirect URL with the config's Apple auth URL.
     */
    override fun redirectUrl(): String {
        return config?.appleAuthUrl() ?: ""
    }

    override fun currentWebUrl(): String {
        return config?.currentWebUrl() ?: ""
    }

    override fun currentActivity(): Activity? {
        return config?.currentActivity()
    }

    override fun handleShare(intent: Intent, callback: (Uri?) -> Unit) {
        config?.handleShare(intent, callback)
    }

    override fun pushClassId(intent: Intent): Long? {
        return config?.pushClassId(intent)
    }

    override fun setRouter(config: RouterConfig) {
        this.config = config
    }
}
