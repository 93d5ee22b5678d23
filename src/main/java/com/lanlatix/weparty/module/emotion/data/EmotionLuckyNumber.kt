package com.lanlatix.weparty.module.emotion.data

import com.google.gson.annotations.SerializedName

/** The lucky number that the server draws for a lucky-number emotion. */
data class EmotionLuckyNumber(
    @SerializedName("luckyNumber")
    val luckyNumber: Int = 0
)
