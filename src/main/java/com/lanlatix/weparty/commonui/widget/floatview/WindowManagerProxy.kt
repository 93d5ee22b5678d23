package com.lanlatix.weparty.commonui.widget.floatview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil

/**
 * Shows the app's float views (a minimized room, hints, headline banners) over whatever screen is
 * on top: each added view sits on the top of the resumed activity's content and moves to the next
 * activity that is resumed, until it is removed.
 */
object WindowManagerProxy : ActivityLifecycleListener {

    private val floatViews = LinkedHashSet<View>()

    private var following = false

    fun getInstance(): WindowManagerProxy = this

    /** Starts following the screens, and puts the float views on the top one. */
    fun flush() {
        if (!following) {
            following = true
            AppUtil.addActivityLifecycleListener(this)
        }
        AppUtil.currentActivity()?.let { attachAll(it) }
    }

    /** Shows [view] over the top screen until [removeView]. */
    fun addView(view: View) {
        if (!floatViews.add(view)) return
        AppUtil.currentActivity()?.let { attach(view, it) }
    }

    fun removeView(view: View) {
        floatViews.remove(view)
        detach(view)
    }

    override fun onActivityResumed(activity: Activity) = attachAll(activity)

    private fun attachAll(activity: Activity) = floatViews.forEach { attach(it, activity) }

    private fun attach(view: View, activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (view.parent === content) {
            view.bringToFront()
            return
        }
        detach(view)
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
