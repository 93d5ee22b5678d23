/*
 * Opens a fragment route by starting FragmentHostActivity with the postcard's own intent, so every
 * extra already put on it reaches the host, along with the resolved fragment class name under
 * EXTRA_FRAGMENT.
 */
package com.lanlatix.frame.router.handler

import android.app.Activity
import android.content.Intent
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.RouterPostcard
import com.lanlatix.frame.router.TargetBinder

/**
 * Opens a fragment route in a [FragmentHostActivity]; the extras become the fragment's arguments.
 */
internal class FragmentHandler : RouterHandler() {
    override fun bind(binder: TargetBinder?) {

    }

    override fun handle(request: RouterPostcard) {
        // A request without a context opens nothing.
        val context = request.context ?: return
        val intent = request.intent
        intent.setClass(context, FragmentHostActivity::class.java)
        intent.putExtra(FragmentHostActivity.EXTRA_FRAGMENT, request.className)
        // A context that is not an activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
