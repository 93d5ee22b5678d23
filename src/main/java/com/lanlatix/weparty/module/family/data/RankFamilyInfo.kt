package com.lanlatix.weparty.module.family.data

import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// 排行榜家族
@Parcelize
data class RankFamilyInfo(
    @SerializedName("coverUrl") val coverUrl: String, // 家族封面
    @GsonNullable @SerializedName("familyInfo") val familyInfo: FamilyInfo?, // 家族信息
    @SerializedName("url") val url: String,
    @SerializedName("uid") val uid: Long,
    @SerializedName("level") val level: Int,// 家族等级
    @SerializedName("gender") val gender: Int,
    @SerializedName("name") val name: String,// 家族名称
    @SerializedName("rankScore") val rankScore: Int,// 榜单分数
    @SerializedName("ranking") val ranking: Int,// 家族排名
) : Parcelable {
}
