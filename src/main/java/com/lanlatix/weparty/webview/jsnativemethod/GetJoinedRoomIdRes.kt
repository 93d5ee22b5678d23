/*
 * Gson payload returning a room id under the JSON key roomId.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class GetJoinedRoomIdRes(
    @SerializedName("roomId")
    val roomId: Long,
)
