package com.lanlatix.frame.router.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Mirrors RouterConfig plus setConfig, so an implementation can take every answer from a swappable
 * config.
 */
interface Router {

    fun isEnabled(): Boolean

    fun prepareIntent(intent: Intent)

    fun pickUri(intent: Intent, callback: (Uri?) -> Unit)

    fun scheme(): String

    fun host(): String

    fun routePath(): String

    fun defaultScheme(): String

    fun needsLogin(): Boolean

    fun authority(): String

    fun className(): String

    fun currentActivity(): Activity?

    fun resolveRequestId(intent: Intent): Long?

    fun setConfig(config: RouterConfig)
}
