/*
 * Launches the activity class looked up from a postcard's class name, reusing the postcard's
 * intent and context; a missing context or class ends the call without starting anything.
 */
package com.lanlatix.frame.router.handler


import com.lanlatix.frame.router.RouterPostcard

import android.app.Activity

import com.lanlatix.frame.router.Router.RouterNavigator
import com.lanlatix.frame.router.TargetBinder

internal class ActivityHandler : RouterHandler() {
    override fun bind(binder: TargetBinder?) {

    }

    override fun handle(request: RouterPostcard) {
        val context = request.context ?: return
        val clazz = RouterNavigator.findClass(request.className) ?: return
        val intent = request.intent
        // -1 means no request code was given, so no result is expected
        val requestCode = intent.getIntExtra("com.lanlatix.frame.router.request_code", -1)

        intent.setClass(context, clazz)
        if (requestCode == -1) {
            context.startActivity(intent)
        }else {
            (context as? Activity)?.apply {
                startActivityForResult(intent, requestCode)
            }
        }
    }

}
