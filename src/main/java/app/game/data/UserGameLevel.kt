/*
 * Gson-mapped snapshot of a user's game level, holding the current level, score and stars, the
 * previous and next levels and scores, and expire, levelTime and createTime values.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class UserGameLevel(
    @SerializedName("uid") val uid: Long,
    @SerializedName("gameLevel") val gameLevel: Int,
    @SerializedName("expire") val expire: Long,
    @SerializedName("score") val score: Long,
    @SerializedName("starNum") val starNum: Int,
    @SerializedName("lastGameLevel") val lastGameLevel: Int,
    @SerializedName("lastScore") val lastScore: Long,
    @SerializedName("nextGameLevel") val nextGameLevel: Int,
    @SerializedName("nextScore") val nextScore: Long,
    @SerializedName("levelTime") val levelTime: Long,
    @SerializedName("createTime") val createTime: Long,
) {
    /**
     * Logs under the UserGameLevelInfo label rather than the class name, listing every property in
     * constructor order.
     */
    override fun toString(): String {
        return "UserGameLevelInfo(uid=$uid, gameLevel=$gameLevel, expire=$expire, score=$score, starNum=$starNum, lastGameLevel=$lastGameLevel, lastScore=$lastScore, nextGameLevel=$nextGameLevel, nextScore=$nextScore, levelTime=$levelTime, createTime=$createTime)"
    }
}
