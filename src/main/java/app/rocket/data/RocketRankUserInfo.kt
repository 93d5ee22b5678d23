/*
 * Flat rank row decoded by Gson: rank, coins held as Int, then uid, name and avatar strings, with
 * no nested profile object.
 */
package app.rocket.data

import com.google.gson.annotations.SerializedName

data class RocketRankUserInfo(
        @SerializedName("rank")
        val rank: Int,
        @SerializedName("coins")
        val coins: Int,
        @SerializedName("uid")
        val uid: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("avatar")
        val avatar: String
)
