/*
 * Holds one room danmaku notification that Gson fills by its serialized field names, and exposes
 * the raw integer mode as a typed mode.
 */
package com.lanlatix.weparty.room.danmaku.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class RoomDanmakuChatNotify(
    @SerializedName("seqid") val seqid: Long,
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("sendUid") val sendUid: Long,
    @SerializedName("ts") val ts: Long,
    @SerializedName("content") val content: String,
    @SerializedName("mode") val mode: Int,
    @SerializedName("svipLevel") val svipLevel: Int,
    @SerializedName("userInfo") @GsonNullable val userInfo: UserInfo?,
) {
    /**
     * This is worked out on each read; it is null for any mode other than 1, so callers must
     * handle unknown modes.
     */
    val danmakuMode: DanmakuMode? get() = DanmakuMode.fromMode(mode)
}
