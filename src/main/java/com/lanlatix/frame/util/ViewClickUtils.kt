package com.lanlatix.frame.util

import android.view.View
import app.ui.utils.setOnSafeClickListener

/** The view's top-left corner in its window: [x, y]. */
fun View.getLocation(): IntArray = ViewClickUtils.getLocation(this)

/** The view's top-left corner on the screen, [x, y], as the game engine takes positions. */
fun View.getLocationOnScreenCompat(): FloatArray = ViewClickUtils.locationOnScreen(this).let { floatArrayOf(it[0].toFloat(), it[1].toFloat()) }

/** Where views are, their visibility in bulk, and throttled clicks, for code that holds plain views. */
object ViewClickUtils {
    /** The view's top-left corner in its window: [x, y]. */
    fun getLocationInWindow(view: View): IntArray = IntArray(2).also { view.getLocationInWindow(it) }

    fun locationInWindow(view: View): IntArray = getLocationInWindow(view)

    fun getLocation(view: View): IntArray = getLocationInWindow(view)

    /** The view's top-left corner on the screen: [x, y]. */
    fun locationOnScreen(view: View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }

    /** The view's centre in its window: [x, y]. */
    fun getCenterLocation(view: View): IntArray =
        getLocationInWindow(view).also { it[0] += view.width / 2; it[1] += view.height / 2 }

    fun setVisibilityOf(visibility: Int, vararg views: View) = views.forEach { it.visibility = visibility }

    /** A click listener that ignores clicks within [interval] ms of the last one it took. */
    fun setClickListener(view: View, interval: Long = 500, action: (View) -> Unit) = view.setOnSafeClickListener(interval, action)

    fun click(view: View, interval: Long = 500, action: (View) -> Unit) = view.setOnSafeClickListener(interval, action)
}

/** Where this view stands in its window. */
fun View.locationOf(): IntArray = ViewClickUtils.locationInWindow(this)

/** This view's width and height. */
fun View.sizeOf(): IntArray = intArrayOf(width, height)
