package com.lanlatix.weparty.module.family.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A medal that a family won in a season.
 */
@Parcelize
data class FamilyMedal(
    @SerializedName("url") val url: String,
    @SerializedName("season") val season: Int,
) : Parcelable
