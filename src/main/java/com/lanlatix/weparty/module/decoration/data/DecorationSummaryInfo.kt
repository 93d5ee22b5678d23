/*
 * Holds lit and total counts plus string-keyed level counts and TypeStat entries; Gson maps the
 * JSON keys, and Parcelize generates the Parcelable code.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DecorationSummaryInfo(
    @SerializedName("litCount")
    val litCount: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("levelStats")
    val levelStats: Map<String, Int>,
    @SerializedName("typeStats")
    val typeStats: Map<String, TypeStat>
): Parcelable
