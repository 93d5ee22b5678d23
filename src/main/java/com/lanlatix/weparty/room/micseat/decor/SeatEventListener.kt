package com.lanlatix.weparty.room.micseat.decor

import decor.model.DecorItem as SeatEvent

/**
 * 麦位事件的监听。
 *
 * @see SeatEvent
 */
interface SeatEventListener : DecorCallback {

    /**
     * 麦位事件
     */
    fun onSeatEvent(seatEvent: SeatEvent?)
}
