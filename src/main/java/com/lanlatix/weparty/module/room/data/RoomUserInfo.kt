package com.lanlatix.weparty.module.room.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** A user as a room message carries them: the profile and the user's extra settings. */
data class RoomUserInfo(
    @GsonNullable @SerializedName("userInfo") val userInfo: UserInfo? = null,
    @GsonNullable @SerializedName("configInfo") val configInfo: Map<Int, String>? = null,
)
