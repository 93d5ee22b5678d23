package com.lanlatix.weparty.module.operation.activity

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.lanlatix.weparty.R
import kotlinx.parcelize.Parcelize

/**
 * One reward (of an activity, a task, a rank, a rocket): the resource given, its picture and
 * animation, and how much of it, a number of items or a time in seconds. [rewardResourceName]
 * is the name in every language, as a JSON object from language code to text.
 */
@Parcelize
data class RewardDetailData(
    @SerializedName("rewardResourceType") val rewardResourceType: String = "",
    @SerializedName("rewardResourceId") val rewardResourceId: Int = 0,
    @SerializedName("rewardResourceName") val rewardResourceName: String = "",
    @SerializedName("rewardResourceUrl") val rewardResourceUrl: String = "",
    @SerializedName("dynamicResourceUrl") val dynamicResourceUrl: String = "",
    @SerializedName("rewardNum") val rewardNum: Long = 0,
    @SerializedName("rewardDuration") val rewardDuration: Long = 0,
    @GsonNullable @SerializedName("rewardEffectTime") val rewardEffectTime: Long? = null,
    @SerializedName("issueToPackage") val issueToPackage: Int = 0,
    @GsonNullable @SerializedName("carveUpNum") val carveUpNum: Int? = null,
    @SerializedName("num") val num: Int = 0,
    @GsonNullable @SerializedName("resourceTypeName") val resourceTypeName: String? = null,
    /** Whether the reward's tile shows its extra mark (1) or not (0). */
    @SerializedName("showExtra") val showExtra: Int = 0,
) : Parcelable {

    /** A reward that lasts a time (rewardDuration) rather than a number of items. */
    val isExpiredReward: Boolean get() = rewardDuration > 0

    /** The name in [languageCode] (the app's language by default); "" when it has none. */
    fun getRewardName(languageCode: String = LanguageManagerHolder.getInstance()?.languageCode.orEmpty()): String {
        val names = try {
            Gson().fromJson(rewardResourceName, MultiLanguageString::class.java)
        } catch (e: RuntimeException) {
            null
        }
        return names?.getString(languageCode).orEmpty()
    }

    fun getRewardName(language: Language): String = getRewardName(language.code)

    /** "7 days" for a reward of a time, "x3" for a number of items. */
    fun getCountDesc(): String {
        return if (isExpiredReward) {
            ResourceUtils.getString(R.string.reward_days, rewardDuration / 86400)
        } else {
            ResourceUtils.getString(R.string.reward_count, rewardNum)
        }
    }
}
