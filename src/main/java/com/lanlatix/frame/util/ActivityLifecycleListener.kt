package com.lanlatix.frame.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks plus the app-level events that [AppUtil] derives from them: [onInit] when the
 * first activity is created, the foreground events when the first activity starts and the
 * background events when the last one stops. Every method does nothing unless overridden.
 */
interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    fun onInit() {}
    fun onForeground() {}
    fun onBackground() {}
    fun onAppForeground() {}
    fun onAppBackground() {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Told each time the app moves between foreground and background. */
interface ForegroundListener {
    fun onForegroundChanged(isForeground: Boolean)
}
