package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** A couple or friend intimacy event of two users on mic; [type] is a [CoupleType]'s type. */
data class CoupleIntimacyNotify(@SerializedName("type") val type: Int)
