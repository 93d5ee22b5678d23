package com.lanlatix.frame.router.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Forwards every call to the configured [RouterConfig]; returns a default value while none is set.
 */
class DelegatingRouter : Router {

    @JvmField
    var config: RouterConfig? = null

    override fun isEnabled(): Boolean {
        // With no config, Boolean queries answer false and String queries answer an empty string.
        return config?.isEnabled() ?: false
    }

    override fun prepareIntent(intent: Intent) {
        config?.prepareIntent(intent)
    }

    override fun scheme(): String {
        return config?.scheme() ?: ""
    }

    override fun host(): String {
        return config?.host() ?: ""
    }

    override fun routePath(): String {
        return config?.routePath() ?: ""
    }

    override fun defaultScheme(): String {
        return config?.defaultScheme() ?: ""
    }

    override fun needsLogin(): Boolean {
        return config?.needsLogin() ?: false
    }

    override fun authority(): String {
        return config?.authority() ?: ""
    }

    override fun className(): String {
        return config?.className() ?: ""
    }

    override fun currentActivity(): Activity? {
        // A null result can mean either no config or a null from the config itself.
        return config?.currentActivity()
    }

    override fun pickUri(intent: Intent, callback: (Uri?) -> Unit) {
        // With no config the callback is never invoked, so a caller waiting on it gets no answer.
        config?.pickUri(intent, callback)
    }

    override fun resolveRequestId(intent: Intent): Long? {
        return config?.resolveRequestId(intent)
    }

    override fun setConfig(config: RouterConfig) {
        this.config = config
    }
}
