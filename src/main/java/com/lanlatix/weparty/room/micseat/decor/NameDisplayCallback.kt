/*
 * Seat decor contract showing a name, with an optional type and delay.
 */
package com.lanlatix.weparty.room.micseat.decor

interface NameDisplayCallback : DecorCallback {

    fun showName(name: String, type: Int = 0, delayMs: Long = 0L)
}
