/*
 * Seat decor contract taking a duration and a diamonds visibility flag.
 */
package com.lanlatix.weparty.room.micseat.decor

interface DiamondsDecorCallback : DecorCallback {

    fun setDuration(duration: Long)

    fun setDiamondsDecorVisibility(isDiamonds: Int)
}
