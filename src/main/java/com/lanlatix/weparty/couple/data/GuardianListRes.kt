package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.data.UserInfo

/** The guardians of a user, the one who guarded most first. */
class GuardianListRes(
    @GsonNullable @SerializedName("guardianList") val guardianList: List<UserInfo>? = null,
)
