/*
 * Response model for a user's medal wall that holds all received medals, ranking info, and
 * separate best and other medal lists, made parcelable by Parcelize.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserMedalsWallRes(
    @GsonNullable @SerializedName("allReceivedMedals") val allReceivedMedals: List<MedalInfoData>?,
    @SerializedName("rankScoreInfo") val rankScoreInfo: RankScoreInfo,
    @GsonNullable @SerializedName("bestMedals") var bestMedals: List<MedalInfoData>?,
    @GsonNullable @SerializedName("otherMedals") var otherMedals: List<MedalInfoData>?
) : Parcelable {

  /**
   * Puts best medals before other medals and treats a null list as empty; allReceivedMedals is not
   * included.
   */
  fun getMedalList(): List<MedalInfoData> {
    val allMedals = (bestMedals ?: emptyList()) + (otherMedals ?: emptyList())
    return allMedals
  }


}
