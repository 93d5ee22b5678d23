package com.lanlatix.weparty.module.family.data

import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.decorate.data.AvatarFrame
import kotlinx.parcelize.Parcelize

/**
 * A family: its owner ([uid]), its name, cover and frame, its declaration and tag, its level
 * (with this month's experience toward the next) and members, its medals, and where the current
 * user stands in it.
 */
@Parcelize
data class FamilyInfo(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("coverUrl") val coverUrl: String = "",
    @GsonNullable @SerializedName("extraConfig") val extraConfig: AvatarFrame? = null,
    @SerializedName("declaration") val declaration: String = "",
    @SerializedName("tag") val tag: String = "",
    @SerializedName("familyLevel") val familyLevel: Int = 0,
    @GsonNullable @SerializedName("familyLevelInfo") val familyLevelInfo: FamilyLevelInfo? = null,
    @SerializedName("levelLimit") val levelLimit: Int = 0,
    @SerializedName("memberNum") val memberNum: Int = 0,
    @SerializedName("memberNumLimit") val memberNumLimit: Int = 0,
    @GsonNullable @SerializedName("medals") val medals: List<FamilyMedal>? = null,
    @SerializedName("isOwner") val isOwner: Boolean = false,
    @SerializedName("isJoined") val isJoined: Boolean = false,
    @SerializedName("uid") val uid: Long = 0,
) : Parcelable

/** A family's experience this month ([score]) and what it needs for the next level ([nextScore]). */
@Parcelize
data class FamilyLevelInfo(
    @SerializedName("score") val score: Int = 0,
    @SerializedName("nextScore") val nextScore: Int = 0,
) : Parcelable
