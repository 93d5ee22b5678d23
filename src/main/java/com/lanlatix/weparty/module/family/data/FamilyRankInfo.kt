package com.lanlatix.weparty.module.family.data

import app.rank.model.RankItem
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.data.UserInfo

/** A family's place on a family rank board. */
data class FamilyRankInfo(
    @SerializedName("familyId") val familyId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("coverUrl") val coverUrl: String,
    @SerializedName("rankScore") val rankScore: Long,
    @SerializedName("ranking") val ranking: Int,
    /** The family's first members, whose avatars its row shows. */
    @GsonNullable @SerializedName("memberInfos") val memberInfos: List<UserInfo>? = null
) : RankItem()
