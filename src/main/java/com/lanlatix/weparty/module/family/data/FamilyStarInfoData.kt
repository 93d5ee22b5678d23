package com.lanlatix.weparty.module.family.data

import com.google.gson.annotations.SerializedName

/** A top family's place on the family board, as the room list and relation rooms show it. */
data class FamilyStarInfoData(
    @SerializedName("familyInfo") val familyInfo: FamilyInfo?,
    @SerializedName("rankScore") val rankScore: Long = 0,
    @SerializedName("ranking") val ranking: Int = 0,
)
