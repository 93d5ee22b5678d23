/*
 * Answers from the application context's current display metrics and configuration on every call,
 * so nothing is cached and results follow configuration changes. The many aliases all funnel into
 * dp2px, spToPxFloat or the width and height getters, and the top-level functions at the end
 * delegate into the object.
 */
package com.lanlatix.frame.util

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

/**
 * Screen sizes and dp/sp to pixel conversion by the application's display metrics.
 */
object ScreenUtils {
    fun getMetrics(): DisplayMetrics = AppUtil.getAppContext().resources.displayMetrics

    private val density: Float get() = getMetrics().density

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
     * density 2.75 is 27.5, giving 28; for negative input truncation goes toward zero, so -10 dp
     * gives -27.
     */
    fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()
    fun dpToPx(dp: Float): Int = dp2px(dp)
    fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())
    fun dpToPxInt(dp: Float): Int = dp2px(dp)
    fun dp(dp: Float): Int = dp2px(dp)
    fun convert(dp: Int): Int = dp2px(dp.toFloat())
    fun convertFloat(dp: Float): Int = dp2px(dp)
    fun dpToPxFloat(dp: Float): Float = dp * density
    fun dpToPxF(dp: Float): Float = dpToPxFloat(dp)
    /**
     * Rounds the same way: 100 px at density 2.75 is 36.4, giving 36.
     */
    fun pxToDp(px: Int): Int = (px / density + 0.5f).toInt()

    /**
     * Scales by the user's font size setting as well as by density.
     */
    fun spToPxFloat(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getMetrics())
    fun spToPx(sp: Float): Float = spToPxFloat(sp)
    fun sp(sp: Float): Int = (spToPxFloat(sp) + 0.5f).toInt()

    fun getScreenWidth(): Int = getMetrics().widthPixels
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    fun screenWidth(): Int = getScreenWidth()
    /**
     * The property's getter would otherwise compile to getScreenWidth(), clashing on the JVM with
     * the function of that name.
     */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int get() = getScreenWidth()
    fun getScreenHeight(): Int = getMetrics().heightPixels
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    fun screenHeight(): Int = getScreenHeight()

    fun isRtl(): Boolean =
        AppUtil.getAppContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Both the large and extra-large size classes count as a tablet.
     */
    fun isPad(): Boolean = (AppUtil.getAppContext().resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    fun isTablet(): Boolean = isPad()

    /** Where a horizontal scroll's start rests on a tablet: its right end in a right-to-left layout. */
    fun getTabletScrollOffset(): Int = if (isRtl()) getScreenWidth() else 0


    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when the system has no such dimension, so the height comes back
        // as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)
    fun navigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")
}

/** [dp] density-independent pixels in pixels. */
fun em(dp: Float): Int = ScreenUtils.dp2px(dp)

/** The screen's width in pixels. */
fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

/** These density-independent pixels in pixels. */
fun Float.dp2px(): Int = ScreenUtils.dp2px(this)

fun Float.dpToPx(): Int = ScreenUtils.dp2px(this)
fun Float.dp(): Int = ScreenUtils.dp2px(this)
