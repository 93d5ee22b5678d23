/*
 * Gson-mapped board entry for one user, holding uid, rank score, a country flag string, a nested
 * UserInfo profile and the user's rank position.
 */
package app.rocket.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class RocketKingUserInfo(
        @SerializedName("uid")
        val uid: Long,
        @SerializedName("rankScore")
        val rankScore: Long,
        @SerializedName("countryFlag")
        val countryFlag: String,
        @SerializedName("userInfo")
        val userInfo: UserInfo,
        @SerializedName("userRank")
        val userRank: Int
)
