package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 *
 *  @property uidAlreadyAdded 已被添加到房间管理、链麦的人员列表
 */
internal data class RoomSupportAddUserReq(
    @GsonNullable
    @SerializedName("uidAlreadyAdded")
    val uidAlreadyAdded: List<Long>?
)
