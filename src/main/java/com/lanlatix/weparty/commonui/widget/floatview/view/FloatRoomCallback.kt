package com.lanlatix.weparty.commonui.widget.floatview.view

import android.view.MotionEvent

/** A room screen that is told of the touches its host dispatches, so its floating views can follow them. */
interface FloatRoomCallback {
    fun onTouchDispatchEvent(ev: MotionEvent?)
}
