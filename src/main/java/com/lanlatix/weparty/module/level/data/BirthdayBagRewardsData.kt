/*
 * Parcelable wrapper that Gson fills from a rewards list of UserLevelConfigRewardData entries.
 */
package com.lanlatix.weparty.module.level.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BirthdayBagRewardsData(
    @SerializedName("rewards") val rewards: List<UserLevelConfigRewardData>,
) : Parcelable
