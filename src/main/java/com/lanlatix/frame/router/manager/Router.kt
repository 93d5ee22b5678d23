package com.lanlatix.frame.router.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Mirrors RouterConfig plus setRouter, so an implementation can take every answer from a swappable
 * config.
 */
interface Router {

    /** True while the main activity is open, so sub pages can be routed over it. */
    fun isEnabled(): Boolean

    fun handlePushIntent(intent: Intent)

    fun handleShare(intent: Intent, callback: (Uri?) -> Unit)

    /** The intent extra that carries a deeplink to MainActivity. */
    fun deeplinkKey(): String

    fun mainRoute(): String

    fun roomRoute(): String

    fun mainPath(): String

    fun isLoggedIn(): Boolean

    fun redirectUrl(): String

    fun currentWebUrl(): String

    fun currentActivity(): Activity?

    fun pushClassId(intent: Intent): Long?

    fun setRouter(config: RouterConfig)
}

private val deeplinkRouter = DelegatingRouter()

/** The one deeplink router of the app; App hands it its config at start. */
fun deeplinkRouterManager(): Router = deeplinkRouter
