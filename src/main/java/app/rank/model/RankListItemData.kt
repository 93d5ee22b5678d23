/*
 * Gson-mapped rank-list row for one user, with score, room and display extras. Equality and hash
 * rest on uid, rankScore, countryFlag, roomId and level. contentsTheSame widens this check with
 * userInfo, icons, userRank and starNum. The shown rank prefers a locally set manualRank over
 * userRank.
 */
package app.rank.model

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class RankListItemData(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("rankScore")
    val rankScore: Long,
    @SerializedName("countryFlag")
    @GsonNullable
    var countryFlag: String? = null,
    @SerializedName("userInRoom")
    val userInRoom: Long = 0,
    @SerializedName("userInfo")
    @GsonNullable
    var userInfo: UserInfo? = null,
    @SerializedName("roomId")
    var roomId: Long? = 0,

    @SerializedName("level")
    @GsonNullable
    val level: Int = 0,
    @SerializedName("userRank")
    @GsonNullable
    val userRank: Int = 0,
    @SerializedName("icons")
    @GsonNullable
    val icons: List<String>? = null,
    @SerializedName("starNum")
    @GsonNullable
    val starNum: Int = 0
) : RankItem() {

    //是否有房间
    fun isUserInRoom(): Boolean {
        // Any nonzero userInRoom value, negative ones included, counts as being in a room.
        return userInRoom != 0L
    }

    /**
     * Body fields that equals, hashCode and toString leave out, so changing rankSort or manualRank
     * never changes equality.
     */
    var rankSort = 0

    var manualRank = 0

    /**
     * Zero means unset: manualRank 3 gives 3, while manualRank 0 with userRank 7 gives 7.
     */
    fun getDisplayRank(): Int {
        return if (manualRank != 0) manualRank else userRank
    }


    /**
     * Uses equals first, so a change in any identity field or in any of the four extra fields
     * counts as a content change.
     */
    override fun contentsTheSame(other: RankItem): Boolean {
        if (other !is RankListItemData) return false
        // Delegates to equals, then also compares userInfo, icons, userRank and starNum.
        return other == this &&
            other.userInfo == userInfo &&
            other.icons == icons &&
            other.userRank == userRank &&
            other.starNum == starNum
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false
        other as RankListItemData
        if (uid != other.uid) return false
        if (rankScore != other.rankScore) return false
        if (countryFlag != other.countryFlag) return false
        // roomId is nullable, so a null roomId and a roomId of 0 are not equal.
        if (roomId != other.roomId) return false
        if (level != other.level) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + rankScore.hashCode()
        result = 31 * result + (countryFlag?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + level
        return result
    }

    override fun toString(): String {
        return "RankListItemData(uid=$uid, rankScore=$rankScore, countryFlag=$countryFlag, userInRoom=$userInRoom, userInfo=$userInfo, roomId=$roomId, level=$level, userRank=$userRank, icons=$icons, starNum=$starNum)"
    }


}
