/*
 * Converts dp and sp values to pixels by delegating to ScreenUtils. Int inputs and the sp forms go
 * through convert, Float dp inputs go through convertFloat, and the dp2px forms go through
 * ScreenUtils.dp2px. Each conversion is offered as extension functions, extension properties or
 * top-level functions.
 */
package app.ui.utils

import com.lanlatix.frame.util.ScreenUtils

fun Int.dpToPx(): Int = ScreenUtils.convert(this)

fun Int.spToPx(): Float = ScreenUtils.convert(this).toFloat()

fun dpToPxInt(dp: Int): Int = ScreenUtils.convert(dp)

fun dpToPxFloat(dp: Float): Float = ScreenUtils.convertFloat(dp).toFloat()

fun spToPxFloat(sp: Int): Float = ScreenUtils.convert(sp).toFloat()

fun dpToPxInt(dp: Float): Int = ScreenUtils.convertFloat(dp)
/**
 * Renamed for the JVM because both this and dpToPxInt(Float) would otherwise compile to a static
 * dpToPxInt(float).
 */
@JvmName("dpToPxIntOf")
fun Float.dpToPxInt(): Int = ScreenUtils.convertFloat(this)

@get:JvmName("dpToPxIntValue")
val Int.dpToPxInt: Int get() = ScreenUtils.convert(this)

@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = ScreenUtils.convert(this)

@get:JvmName("spToPxFloatValue")
val Int.spToPxFloat: Float get() = ScreenUtils.convert(this).toFloat()

@JvmName("spToPxFloatOf")
fun Int.spToPxFloat(): Float = ScreenUtils.convert(this).toFloat()

@get:JvmName("dpToPxValue")
val Int.dpToPx: Int get() = ScreenUtils.convert(this)

@JvmName("dpToPxOf")
fun dpToPx(value: Int): Int = ScreenUtils.convert(value)

/** [value] sp in px, as the top-level form of [Int.spToPx]. */
@JvmName("spToPxOf")
fun spToPx(value: Int): Float = value.spToPx()

fun dp2px(dp: Float): Int = ScreenUtils.dp2px(dp)

fun dp2pxInt(dp: Int): Int = ScreenUtils.dp2px(dp.toFloat())
