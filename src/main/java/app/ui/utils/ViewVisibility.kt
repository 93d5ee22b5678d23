/*
 * Short View aliases: visible and show both call setVisible, gone and hide both call setGone, and
 * dp converts through ScreenUtils.
 */
package app.ui.utils

import android.view.View
import com.lanlatix.frame.util.ScreenUtils

fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()

fun View.show() = setVisible()

fun View.hide() = setGone()

fun View.visibleIf(isVisible: Boolean) = setVisibleIf(isVisible)

/** This many dp in pixels. */
val Int.dp: Int get() = ScreenUtils.convert(this)
