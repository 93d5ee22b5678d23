/*
 * Gson-mapped notification that a user's points reached a threshold, carrying the user info,
 * threshold value and a country flag string.
 */
package app.room.notify

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class WordCupPointsReachThresholdNotify(
    @SerializedName("userInfo")
    @Must
    val userInfo: UserInfo,
    @SerializedName("thresholdValue")
    @Must
    val thresholdValue: Int,
    @SerializedName("countryFlag")
    val countryFlag: String
) :
    Notification
