/*
 * Keeps a weak handle on the last context passed to init and resolves every string, colour,
 * drawable and dimension through it. Once that context is gone, it falls back to the app context.
 */
package com.lanlatix.frame.aab.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.lanlatix.frame.util.AppUtil
import java.lang.ref.WeakReference

/**
 * Resource lookups for code without a Context at hand. Activities pass themselves to [init] so that
 * texts follow the activity's (language-adjusted) configuration; otherwise the application is used.
 */
object ResourceUtils {
    /**
     * Held weakly so that a finished activity can be collected; the reference itself is not
     * cleared when that happens.
     */
    private var contextRef: WeakReference<Context>? = null

    fun init(context: Context) {
        // Each call replaces the previous context, so the most recent caller wins.
        contextRef = WeakReference(context)
    }

    /**
     * Falls back when init was never called or when the held context has been collected.
     */
    private fun context(): Context = contextRef?.get() ?: AppUtil.getAppContext()

    /**
     * With no arguments, the plain lookup is used, so a text with a literal % sign is not run
     * through the formatter.
     */
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context().getString(id) else context().getString(id, *args)

    /**
     * These aliases add nothing beyond getString.
     */
    fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)

    fun str(id: Int, vararg args: Any?): String = getString(id, *args)

    fun toString(id: Int): String = getString(id)

    fun translate(id: Int): String = getString(id)

    /**
     * Resolves the colour with the held context's theme, so themed colours follow that context.
     */
    fun getColor(id: Int): Int = ContextCompat.getColor(context(), id)

    fun resColor(id: Int): Int = getColor(id)

    fun getColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(context(), id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context(), id)

    fun getDimension(id: Int): Float = context().resources.getDimension(id)

    fun getDimen(id: Int): Float = getDimension(id)

    fun dimen(id: Int): Float = getDimension(id)

    /**
     * Rounds the dimension to whole pixels and gives at least 1 for any non-zero size.
     */
    fun getDimensionPixelSize(id: Int): Int = context().resources.getDimensionPixelSize(id)
}

/**
 * Top-level form of ResourceUtils.getString, for callers that import the function rather than the
 * object.
 */
fun getString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)
