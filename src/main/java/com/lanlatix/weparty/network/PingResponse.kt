/*
 * Heartbeat reply read by Gson from the interval and inRoomId keys, both as Longs, with a short
 * PingRes toString.
 */
package com.lanlatix.weparty.network

import com.google.gson.annotations.SerializedName

internal data class PingResponse(

    @SerializedName("interval")
    val interval: Long,
    @SerializedName("inRoomId")
    val inRoomId: Long,
) {
    override fun toString(): String {
        return "PingRes(interval=$interval, inRoomId=$inRoomId)"
    }
}
