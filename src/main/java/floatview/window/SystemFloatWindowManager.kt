/*
 * Shows floating views as system overlay windows through the application-context WindowManager, so
 * they are not detached when an activity pauses. Adding is skipped when the overlay permission is
 * missing on API 23 and above. floatViews and viewTypes stay in step and allow one view per type.
 * Lifecycle calls reach the views, but resume and pause reach only views whose data sets
 * isFollowActivity.
 */
package floatview.window

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.floatview.FloatViewUtilKt
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

internal class SystemFloatWindowManager : FloatViewUtilKt() {

    companion object {

        private const val TAG = "SystemModeWindowManager"
    }

    private val windowManager = AppUtil.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val floatViews = mutableListOf<BaseFloatView>()
    private val viewTypes = arrayListOf<String>()

    override fun addView(floatView: BaseFloatView) {
        // Without overlay permission the view is dropped without any log or signal to the caller.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(AppUtil.context)) {
            return
        }
        if (!viewTypes.contains(floatView.baseFloatData.type)) {
            viewTypes.add((floatView.baseFloatData.type))
            floatViews.add(floatView)
            floatView.setupWindowManager(this)
            // API 26 and above require TYPE_APPLICATION_OVERLAY for overlays; older levels use
            // TYPE_SYSTEM_ALERT.
            floatView.windowLayoutParams.type = if (Build.VERSION.SDK_INT >= 26) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            windowManager.addView(floatView, floatView.windowLayoutParams)
            floatView.onAttach()
            floatView.initView()
            floatView.onResume()

            AppLogger.logInfoText("tag_float_view", "SystemModeWindowManager, addView, view: $floatView")
        } else {
            AppLogger.logWarnText("tag_float_view", "${floatView.baseFloatData.type} is exist")
        }
    }

    override fun onResume() {
        super.onResume()
        floatViews.forEach {
            // Views not flagged isFollowActivity keep running while activities pause and resume.
            if (it.baseFloatData.isFollowActivity) {
                it.onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        floatViews.forEach {
            if (it.baseFloatData.isFollowActivity) {
                it.onPause()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stop and destroy reach every view, whatever its isFollowActivity flag.
        floatViews.forEach {
            it.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        floatViews.forEach {
            it.onDestroy()
        }
    }

    override fun removeView(floatView: BaseFloatView, reason: String) {
        // An unregistered view returns early with a warning, so removeViewImmediate is never
        // called for it.
        if (!hasView(floatView)) {
            return
        }
        windowManager.removeViewImmediate(floatView)
        viewTypes.remove(floatView.baseFloatData.type)
        floatViews.remove(floatView)
        // Clearing the token marks the view as detached before it is torn down.
        floatView.windowLayoutParams.token = null
        floatView.onPause()
        floatView.release()
        floatView.reset()
        AppLogger.logInfoText("tag_float_view", "SystemModeWindowManager, removeView, reason: $reason, view: $floatView")
    }

    override fun updateViewLayout(view: BaseFloatView, params: WindowManager.LayoutParams) {
        if (!hasView(view)) {
            return
        }
        windowManager.updateViewLayout(view, params)
    }

    override fun onActivityAttached(activity: Activity) {
        floatViews.forEach {
            it.onActivityAttached(activity)
        }
    }

    /**
     * Reports whether the view is registered, and logs a warning when it is not.
     */
    private fun hasView(view: BaseFloatView): Boolean {
        if (!floatViews.contains(view)) {
            AppLogger.logWarnText("tag_float_view", "$TAG, checkHasView ${view.baseFloatData.type} is not exist maybe have bug")
            return false
        }
        return true
    }
}
