package com.lanlatix.weparty.module.zalrirel.data

import com.google.gson.annotations.SerializedName

/**
 * The socket's "USER_REQ_HELP" notify to a room's owner and admins: the member [uid] ([name]) asks
 * them for help against [reportedUid] ([reportedName]), reported for [reasonType] in the scene
 * [reportType] (a [ReportType] value), in the room [roomId].
 */
data class UserReqHelpNotify(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("uid") val uid: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("reportedUid") val reportedUid: Long,
    @SerializedName("reportedName") val reportedName: String?,
    @SerializedName("reportType") val reportType: Int,
    @SerializedName("reasonType") val reasonType: Int,
)
