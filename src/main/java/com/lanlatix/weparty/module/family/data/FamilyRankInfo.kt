package com.lanlatix.weparty.module.family.data

import app.rank.model.RankItem
import com.google.gson.annotations.SerializedName

/** A family's place on a family rank board. */
data class FamilyRankInfo(
    @SerializedName("familyId") val familyId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("coverUrl") val coverUrl: String,
    @SerializedName("rankScore") val rankScore: Long,
    @SerializedName("ranking") val ranking: Int
) : RankItem()
