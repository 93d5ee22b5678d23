/*
 * Gson writes the private fields under the userOnlineStatus and supportRtc keys; toString prints
 * supportRtc as an Int rather than a Byte.
 */
package com.lanlatix.weparty.network

import com.google.gson.annotations.SerializedName

/**
 * 心跳消息发送内容
 */
internal data class PingRequest(

    @SerializedName("userOnlineStatus")
    private val status: Map<Int,String>,

    @SerializedName("supportRtc")
    private val support: Byte
) {
    override fun toString(): String {
        return "PingReq(status=$status, supportRtc=${support.toInt()})"
    }
}
