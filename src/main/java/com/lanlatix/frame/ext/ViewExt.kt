package com.lanlatix.frame.ext

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** Whether the screen that holds this view is still alive: its activity neither finishing nor destroyed. */
fun View.isLifecycleValid(): Boolean {
    var context = context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    val activity = context as? Activity ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}
