/*
 * A Dot tagged "ActivitiesUnreadDot" that passes its unread flag to show as a DotState.
 */
package com.lanlatix.weparty.module.activity.dot

import com.lanlatix.frame.dot.Dot
import com.lanlatix.frame.dot.DotState
import java.util.ArrayList

class ActivitiesUnreadDot(children: ArrayList<Dot> = ArrayList()) : Dot(children, tag = "ActivitiesUnreadDot") {

    fun setUnread(unread: Boolean) {
        show(DotState(unread))
    }
}
