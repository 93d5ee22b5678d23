package com.lanlatix.weparty.module.room.data

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import com.lanlatix.frame.locale.language.data.MultiLanguageString

/**
 * One reward of a room's play center: its picture, count, type (a GiftType value), name in every
 * language (a JSON object from language code to text) and value in coins.
 */
@Parcelize
data class RewardItemData(
    val rewardUrl: String,
    val rewardCount: Int,
    val rewardType: Int,
    val rewardName: String,
    val rewardValue: Long
) : Parcelable {
    /** The name in [languageCode]; "" when it has none. */
    fun getRewardName(languageCode: String): String {
        val names = try {
            Gson().fromJson(rewardName, MultiLanguageString::class.java)
        } catch (e: RuntimeException) {
            null
        }
        return names?.getString(languageCode).orEmpty()
    }
}
