/*
 * Declares tap expand and collapse handlers and a tap-enabled check.
 */
package com.lanlatix.weparty.commonui.drag

interface DragTapCallback {
    fun onTapExpand(): Boolean
    fun onTapCollapse(): Boolean
    fun isTapEnabled(): Boolean
}
