package com.lanlatix.frame.router.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Supplies the routing values and hooks that DelegatingRouter forwards each Router call to once
 * set.
 */
interface RouterConfig {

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

}
