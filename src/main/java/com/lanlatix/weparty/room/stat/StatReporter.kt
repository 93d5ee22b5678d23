package com.lanlatix.weparty.room.stat

import platform.ApiResult

/** Reports the room SDK's quality events. */
interface StatReporter {
    /** A voice channel join: how long the join request and the channel's first answer took. */
    fun reportJoinChannel(channelName: String, firstTime: Long, secondTime: Long, rlt: ApiResult<out Any>)
}
