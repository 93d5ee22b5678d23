/*
 * Abstract ConstraintLayout base for headline views: subclasses draw a GlobalRoomBroadcastNotify
 * in bind, and callers may attach a HeadlineOpListener.
 */
package com.lanlatix.weparty.module.headline.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.notify.GlobalRoomBroadcastNotify
import headline.HeadlineOpListener

abstract class BaseHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var headlineOpListener: HeadlineOpListener? = null

    abstract fun bind(data: GlobalRoomBroadcastNotify)
}
