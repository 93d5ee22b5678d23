/*
 * Declares the callback a grab-mic seat decor uses to receive seat status changes, as a kind of
 * DecorCallback.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

interface GrabSeatStatusListener : DecorCallback {
    fun onSeatStatusChanged(status: EldeViaSeatStatus)
}
