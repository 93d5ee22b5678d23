package com.lanlatix.weparty.room.micseat.decor

/**
 * 麦位号码的监听。
 */
interface SeatNumberListener : DecorCallback {

    /**
     * 麦位号码
     */
    fun onSeatNumber(seatNumber: Int?)
}
