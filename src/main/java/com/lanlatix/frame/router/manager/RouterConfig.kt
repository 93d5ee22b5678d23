/*
 * Declares what an app supplies to the delegating router: push and share handling, route strings,
 * login state, URLs, the current activity and a push class id.
 */
package com.lanlatix.frame.router.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

interface RouterConfig {

    fun hasMainActivity(): Boolean

    fun handlePushIntent(intent: Intent)

    fun handleShare(intent: Intent, callback: (uri: Uri?) -> Unit)

    fun dispatchPathKey(): String

    fun mainRoute(): String

    fun roomRoute(): String

    fun mainPath(): String

    fun isLoggedIn(): Boolean

    fun appleAuthUrl(): String

    fun currentWebUrl(): String

    fun currentActivity(): Activity?

    fun pushClassId(intent: Intent): Long?

}
