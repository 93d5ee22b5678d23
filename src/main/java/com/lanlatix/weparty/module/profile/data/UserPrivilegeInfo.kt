/*
 * Gson model holding whether the room cover can be changed and the cover expiry time as a Long.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class UserPrivilegeInfo(
    @SerializedName("canChangeRoomCover")
    @field:GsonNullable val canChangeRoomCover: Boolean,
    @SerializedName("coverExpireTime")
    val coverExpireTime: Long,
)
