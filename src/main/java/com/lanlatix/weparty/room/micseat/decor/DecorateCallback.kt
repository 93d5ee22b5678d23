package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.theme.data.RoomDecorateInfo

interface DecorateCallback : DecorCallback {

    /**
     * Reports a decorate change. info may be null.
     */
    fun onSeatDecorateChanged(micIndex: Int, info: RoomDecorateInfo?, decorateType: Int)
}
