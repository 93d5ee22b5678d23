package com.lanlatix.weparty.module.room.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** A user as a room message carries them: the profile, the user's extra settings, chat bubble and enter effect. */
data class RoomUserInfo(
    @GsonNullable @SerializedName("userInfo") val userInfo: UserInfo? = null,
    @GsonNullable @SerializedName("configInfo") val configInfo: Map<Int, String>? = null,
    @GsonNullable @SerializedName("mesBubbleUrl") val mesBubbleUrl: String? = null,
    @GsonNullable @SerializedName("enterEffect") val enterEffect: String? = null,

)
