@file:JvmName("FragmentStateKt")

package com.lanlatix.weparty.commonui.widget.banner.util

/**
 * The banner of a looping pager's [position]: with [loop] the first page repeats the last banner
 * and the page after the last banner repeats the first.
 */
fun getRealPosition(loop: Boolean, position: Int, realCount: Int): Int {
    if (!loop || realCount == 0) return position
    return ((position - 1) % realCount + realCount) % realCount
}
