package com.lanlatix.weparty.youtube.view

/** A page bridge that hands the page's calls on to its [handler] (none: the calls are dropped). */
abstract class DecorView<L>(val handler: L?) {
    fun getListener(): L? = handler
}
