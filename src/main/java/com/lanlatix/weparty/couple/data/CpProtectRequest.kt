package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** The request that guards a user (user/cpProtect): the guarded user. */
class CpProtectRequest(@SerializedName("targetUid") val targetUid: Long)
