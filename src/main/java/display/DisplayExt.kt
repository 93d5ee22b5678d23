package display

import android.app.Activity
import android.util.DisplayMetrics

/**
 * Whether the screen is a tall, full-screen one (height more than twice the width), whose
 * gesture area overlaps the bottom of the page, so that a bottom tab bar needs room below it.
 */
fun needsTabBottomPadding(activity: Activity): Boolean {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
    val shortSide = minOf(metrics.widthPixels, metrics.heightPixels)
    return shortSide > 0 && maxOf(metrics.widthPixels, metrics.heightPixels) > 2 * shortSide
}
