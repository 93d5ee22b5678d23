package com.lanlatix.weparty.commonui.widget.floatview

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import floatview.window.ApplicationFloatWindowManager
import floatview.window.SystemFloatWindowManager

/**
 * Shows the app's float views (a minimized room, hints, headline banners) over the screens through
 * [windowManager]: in windows over other apps when the app may draw overlays, else in windows of
 * the app's own screens, moved to each screen that is resumed, until they are removed.
 */
object WindowManagerProxy : ActivityLifecycleListener {

    val windowManager: FloatViewUtilKt by lazy {
        if (Settings.canDrawOverlays(AppUtil.context)) SystemFloatWindowManager() else ApplicationFloatWindowManager()
    }

    private var following = false

    fun getInstance(): WindowManagerProxy = this

    /** Starts following the screens, and puts the float views on the top one. */
    fun flush() {
        if (!following) {
            following = true
            AppUtil.addActivityLifecycleListener(this)
        }
        AppUtil.currentActivity()?.let { windowManager.onResume(it) }
    }

    /** Shows [view] over the screens until [removeView]. */
    fun addView(view: BaseFloatView) = windowManager.addView(view)

    fun removeView(view: BaseFloatView) = windowManager.removeView(view)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = windowManager.onActivityAttached(activity)

    override fun onActivityResumed(activity: Activity) = windowManager.onResume(activity)

    override fun onActivityPaused(activity: Activity) = windowManager.onPause(activity)

    override fun onAppBackground() = windowManager.onStop()
}
