/*
 * Declares the decoration callback for seat state changes, with a user flag.
 */
package com.lanlatix.weparty.room.micseat.decor

interface SeatStateCallback : DecorCallback {

    fun onSeatStateChanged(state: Int, user: Boolean)
}
