package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** The look of one intimacy level: its backgrounds and borders, text gradients and room entry effect. */
class IntimacyConfig(
    @SerializedName("level") val level: Int = 0,
    @SerializedName("pInviteBgUrl") val pInviteBgUrl: String = "",
    @SerializedName("pSelfBgUrl") val pSelfBgUrl: String = "",
    @SerializedName("fItemBorderUrl") val fItemBorderUrl: String = "",
    @SerializedName("nPBorderUrl") val nPBorderUrl: String = "",
    @SerializedName("couplesBorderUrl") val couplesBorderUrl: String = "",
    @SerializedName("couplesBgUrl") val couplesBgUrl: String = "",
    @GsonNullable var textGradientMode: GradientSpec? = null,
    @GsonNullable var secondGradientMode: GradientSpec? = null,
    @GsonNullable var enterRoomEffect: String? = null,
)
