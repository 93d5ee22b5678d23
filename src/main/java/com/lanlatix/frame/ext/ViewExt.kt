package com.lanlatix.frame.ext

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewTreeObserver

/** Whether the screen that holds this view is still alive: its activity neither finishing nor destroyed. */
fun View.isLifecycleValid(): Boolean {
    var context = context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    val activity = context as? Activity ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}

fun View.addGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) =
    viewTreeObserver.addOnGlobalLayoutListener(listener)

fun View.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) =
    viewTreeObserver.removeOnGlobalLayoutListener(listener)

/**
 * Watches [view]'s layout through the listener that [attach] adds, until [detach] takes it away
 * (once, however often it is called).
 */
class GlobalLayoutObserver(private val view: View) {
    private var remove: ((View) -> Unit)? = null

    fun attach(add: (View) -> Unit, remove: (View) -> Unit) {
        this.remove = remove
        add(view)
    }

    fun detach() {
        remove?.invoke(view)
        remove = null
    }
}
