package com.lanlatix.weparty.module.room.data

import com.google.gson.annotations.SerializedName

/** The betting PK's result as the global room broadcast carries it (its headline shows the two sides). */
data class NorvoVoNotify(
    @SerializedName("ownerImg") val ownerImg: String = "",
    @SerializedName("ownerName") val ownerName: String = "",
    @SerializedName("otherImg") val otherImg: String = "",
    @SerializedName("otherName") val otherName: String = "",
    @SerializedName("pkResult") val pkResult: Int = 0,
)
