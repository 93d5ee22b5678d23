package com.lanlatix.weparty.commonui.widget.floatview

import android.app.Activity
import android.view.WindowManager
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import java.lang.ref.WeakReference

/**
 * Puts the float views in windows of their own and keeps them there while the screens change:
 * [WindowManagerProxy] hands it the views and tells it of each activity's events.
 */
abstract class FloatViewUtilKt {

    private var activity: WeakReference<Activity>? = null

    /** The activity that was resumed last, or null before any. */
    fun activityReference(): WeakReference<Activity>? = activity

    abstract fun addView(floatView: BaseFloatView)

    abstract fun removeView(floatView: BaseFloatView, reason: String = "")

    abstract fun updateViewLayout(view: BaseFloatView, params: WindowManager.LayoutParams)

    /** [activity] has just been created. */
    abstract fun onActivityAttached(activity: Activity)

    open fun onResume(activity: Activity) {
        this.activity = WeakReference(activity)
        onResume()
    }

    open fun onPause(activity: Activity) {
        onPause()
    }

    /** A screen of the app comes to the front. */
    open fun onResume() {}

    open fun onPause() {}

    /** The app goes to the background. */
    open fun onStop() {}

    open fun onDestroy() {}
}
