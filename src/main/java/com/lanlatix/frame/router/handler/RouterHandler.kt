package com.lanlatix.frame.router.handler

import com.lanlatix.frame.router.RouterPostcard
import com.lanlatix.frame.router.TargetBinder

/**
 * Opens a resolved request in the way its target class needs (activity, fragment, dialog).
 */
abstract class RouterHandler {
    abstract fun bind(binder: TargetBinder?)

    abstract fun handle(request: RouterPostcard)
}
