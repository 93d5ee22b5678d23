package com.lanlatix.weparty.gift.data

import com.google.gson.annotations.SerializedName

/** The body of config/getGiftConfig: the version of the gift list the app holds. */
data class GetGiftConfigReq(@SerializedName("version") val version: Long)
