package com.lanlatix.weparty.module.emotion.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One emotion of an emotion package: its icon, its animation package (a zip) and the type that
 * says which animation file the package holds.
 */
@Parcelize
data class EmotionInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("packageUrl")
    val packageUrl: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("version")
    val version: Int = 0
) : Parcelable
