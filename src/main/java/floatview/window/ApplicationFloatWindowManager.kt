/*
 * Hosts floating views inside the current activity's own window as application-type windows, so
 * each view is detached on pause and added again on resume. Views added while not resumed wait in
 * a pending queue, which onResume replays through addView. Every mutation runs inside
 * postToMainThread, so views, viewTypes, pendingViews and isResumed change only there. A non-null
 * windowLayoutParams.token is taken to mean the view is currently attached, and onPause clears it
 * after removal. A second view whose type is already registered is refused.
 */
package floatview.window

import android.app.Activity
import android.view.WindowManager
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.postToMainThread
import com.lanlatix.weparty.commonui.widget.floatview.FloatViewUtilKt
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import java.util.LinkedList

internal class ApplicationFloatWindowManager : FloatViewUtilKt() {

   companion object {

       private const val TAG = "ApplicationModeWindowManager"
   }

    /**
     * Registered views that outlive pause and resume; onResume adds each of them to the new
     * activity's window.
     */
    private val views = arrayListOf<BaseFloatView>()
    /**
     * Type keys kept in step with views; addView uses them to refuse a second view of the same
     * type.
     */
    private val viewTypes = arrayListOf<String>()
    private val pendingViews = LinkedList<BaseFloatView>() // cache pending added view when not resumed state

    /**
     * False until the first onResume and set false again by onPause; while false, addView only
     * queues.
     */
    private var isResumed = false

    override fun addView(floatView: BaseFloatView) = postToMainThread {
        // Queued views are replayed by onResume, so removeView also has to look in this queue.
        if (!isResumed) {
            pendingViews.add(floatView)
            return@postToMainThread
        }

        // Null when there is no activity or it is finishing; then the view is neither added nor
        // queued, and only the trailing log runs.
        val currentWindowManager = getCurrentWindowManager()
        if (currentWindowManager != null) {
            if (viewTypes.contains(floatView.baseFloatData.type)) {
                AppLogger.logWarnText("tag_float_view", "${floatView.baseFloatData.type} is exist")
            } else {
                try {
                    // A null token means not attached yet, so adding the same instance twice is
                    // only logged.
                    if (floatView.windowLayoutParams.token == null) {
                        floatView.windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
                        floatView.setupWindowManager(this)
                        currentWindowManager.addView(floatView, floatView.windowLayoutParams)
                        // The lists are updated only after WindowManager.addView returns, so a
                        // throwing add leaves no stale entry.
                        views.add(floatView)
                        viewTypes.add(floatView.baseFloatData.type)
                        floatView.onAttach()
                        floatView.initView()
                        floatView.onResume()
                    } else {
                        AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, already addView, view: $floatView, currentWindowManager: $currentWindowManager")
                    }
                } catch (e: Exception) {
                    AppLogger.logError("tag_float_view", "addView, addView $floatView fail", e)
                }
            }
        }
        AppLogger.logInfoText("tag_float_view", "$TAG, addView, view: $floatView, currentWindowManager: ${getCurrentWindowManager()}")
    }

    override fun onResume(activity: Activity) {
        super.onResume(activity)
        postToMainThread {
            // Any view whose token onPause cleared is added to this activity's window manager.
            views.forEach {
                if (it.windowLayoutParams.token == null) {
                    try {
                        activity.windowManager.addView(it, it.windowLayoutParams)
                        it.onResume()
                    } catch (e : Exception) {
                        AppLogger.logError("tag_float_view", "onResume, addView $it fail", e)
                    }
                } else {
                    AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, onResume, already addView: $it, currentWindowManager: ${activity.windowManager}")
                }
                AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, onResume, addView: $it, currentWindowManager: ${activity.windowManager}")
            }
            // Set before the replay so addView attaches the queued views instead of queueing them
            // again.
            isResumed = true
            // Snapshot and clear first, so the queue is empty before the replay and the loop does
            // not walk a list that addView or removeView may change.
            val pendingViewsCopy = LinkedList(pendingViews)
            pendingViews.clear()
            pendingViewsCopy.forEach {
                addView(it)
            }
        }
    }

    override fun onPause(activity: Activity) {
        super.onPause(activity)
        postToMainThread {
            // Cleared first so any addView run during the pause is queued.
            isResumed = false
            views.forEach {
                // Only attached views are removed, and clearing the token afterwards lets onResume
                // add them again.
                if (it.windowLayoutParams.token != null) {
                    try {
                        activity.windowManager.removeViewImmediate(it)
                        it.onPause()
                    } catch (e: Exception) {
                        AppLogger.logError("tag_float_view", "onPause, removeViewImmediate $it fail", e)
                    }

                    // release this view from current page if needed
                    it.windowLayoutParams.token = null
                } else {
                    AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, onPause, already removeView: $it, activity.windowManager: ${activity.windowManager}")
                }
                AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, onPause, removeViewImmediate: $it, activity.windowManager: ${activity.windowManager}")
            }
        }
    }

    override fun onActivityAttached(activity: Activity) = postToMainThread {
        // Loop over a copy so a callback that changes views cannot disturb the iteration.
        val viewsCopy = ArrayList<BaseFloatView>()
        viewsCopy.addAll(views)
        viewsCopy.forEach {
            it.onActivityAttached(activity)
        }
    }

    override fun removeView(floatView: BaseFloatView, reason: String) = postToMainThread {
        // The view is unregistered and torn down first, then detached from the window only if its
        // token marks it attached.
        views.remove(floatView)
        viewTypes.remove(floatView.baseFloatData.type)
        floatView.onPause()
        floatView.release()
        floatView.reset()
        // remove floatView from current page if needed
        if (floatView.windowLayoutParams.token != null) {
            try {
                val currentWindowManager = getCurrentWindowManager()
                currentWindowManager?.removeViewImmediate(floatView)
            } catch (e: Throwable) {
                AppLogger.logErrorText("tag_float_view", "ApplicationModeWindowManager, removeView crash")
            }
        } else {
            // A null token means the view is either still queued or already detached; this tells
            // the two apart for the log.
            val result = pendingViews.remove(floatView)
            if (result) {
                AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, removeView from toAddViewQueue, reason: $reason, view: $floatView")
            } else {
                AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, already removeView, reason: $reason, view: $floatView")
            }
        }
        AppLogger.logInfoText("tag_float_view", "ApplicationModeWindowManager, removeView, reason: $reason, view: $floatView")
    }

    /**
     * Returns the window manager of the referenced activity only while it exists and is not
     * finishing; otherwise returns null.
     */
    private fun getCurrentWindowManager(): WindowManager? {
        var windowManager: WindowManager? = null
        if (activityReference() != null &&
                activityReference()?.get()?.isFinishing == false) {
            windowManager = activityReference()?.get()?.windowManager
        }
        return windowManager
    }

    override fun updateViewLayout(view: BaseFloatView, params: WindowManager.LayoutParams) {
        // Only attached views are updated. Unlike the other methods, this runs on the caller's
        // thread, and failures are logged.
        if (view.windowLayoutParams.token != null) {
            try {
                getCurrentWindowManager()?.updateViewLayout(view, params)
            } catch (t: Throwable) {
                AppLogger.logErrorText("tag_float_view", "ApplicationModeWindowManager, updateViewLayout crash")
            }
        }
    }
}
