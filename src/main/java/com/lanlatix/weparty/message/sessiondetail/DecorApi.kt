package com.lanlatix.weparty.message.sessiondetail

/** The reward durations: a reward whose duration is negative never expires. */
object DecorApi {
    /** The expiry days of a reward that never expires. */
    fun permanentDay(): String = "-1"
}
