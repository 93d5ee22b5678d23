/*
 * Each function passes straight to one ResourceUtils call and adds no logic of its own. All of
 * them therefore resolve against whatever context ResourceUtils holds at the moment of the call.
 */
package com.lanlatix.frame.aab.util

import android.graphics.drawable.Drawable

// The short forms that the screens use for ResourceUtils' lookups: a resource id to its text,
// colour, drawable or size.

fun getResString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)

/**
 * Gives the same result as getResString and localizedString; these names differ only in spelling.
 */
fun getCompatString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)

fun localizedString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)

/**
 * Returns the resolved colour value, not the resource id.
 */
fun getColor(id: Int): Int = ResourceUtils.getColor(id)

fun getCompatColor(id: Int): Int = ResourceUtils.getColor(id)

/**
 * Null when the drawable can't be loaded.
 */
fun getDrawable(id: Int): Drawable? = ResourceUtils.getDrawable(id)

/**
 * Gives the size in pixels as a float, already scaled by the display metrics.
 */
fun dimen(id: Int): Float = ResourceUtils.getDimension(id)

fun Int.res2String(vararg args: Any?): String = ResourceUtils.getString(this, *args)

fun Int.resString(vararg args: Any?): String = ResourceUtils.getString(this, *args)

fun Int.resourceToString(vararg args: Any?): String = ResourceUtils.getString(this, *args)

fun Int.resText(vararg args: Any?): String = ResourceUtils.getString(this, *args)

fun Int.asString(vararg args: Any?): String = ResourceUtils.getString(this, *args)

fun Int.withParam(vararg args: Any?): String = ResourceUtils.getString(this, *args)

/**
 * Takes no format arguments, so the plain lookup is used.
 */
fun Int.toText(): String = ResourceUtils.getString(this)

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level getColor(Int),
 * which compiles to the same signature.
 */
@JvmName("colorOf")
fun Int.getColor(): Int = ResourceUtils.getColor(this)

fun Int.resColor(): Int = ResourceUtils.getColor(this)

val Int.resourceColor: Int get() = ResourceUtils.getColor(this)

fun Int.resDrawable(): Drawable? = ResourceUtils.getDrawable(this)

fun Int.getString(vararg args: Any?): String = ResourceUtils.getString(this, *args)
