package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.theme.data.RoomDecorateInfo

interface DecorateCallback : DecorCallback {

    /**
     * Reports a decorate change. decorate may be null.
     */
    fun onSeatDecorateChanged(type: Int, decorate: RoomDecorateInfo?, immediately: Int)
}
