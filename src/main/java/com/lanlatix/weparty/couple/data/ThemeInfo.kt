package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/**
 * A theme of the couple's love house: its picture, the couple level it takes, its use status
 * (theme.data.ThemeStatus) and whether the couple's level is still below it.
 */
data class ThemeInfo(
    @SerializedName("themeImg") val themeImg: String,
    @SerializedName("cpLevel") val cpLevel: Int,
    @SerializedName("status") var status: Int,
    @SerializedName("disable") val disable: Boolean = false,
)
