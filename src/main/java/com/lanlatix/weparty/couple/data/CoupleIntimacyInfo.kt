/*
 * Holds an intimacy response parsed by Gson: optional lists of couple and friend users, a required
 * friend position, and a rank board that is set only after parsing. Equality, hashing and text
 * output each cover all four fields.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * friendPosition has no default, so code that builds this object must pass it, while both lists
 * may be left null.
 */
class CoupleIntimacyInfo(

    @SerializedName("couples")
    @GsonNullable
    val couples: List<CoupleUserInfo>? = null,

    @SerializedName("friends")
    @GsonNullable
    val friends: List<CoupleUserInfo>? = null,

    @SerializedName("friendPosition")
    val friendPosition: Int,

    // 数据需要自己赋值
    var cpProtectRankBoard: CpProtectRankBoardRes? = null
) {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupleIntimacyInfo) return false

        if (couples != other.couples) return false
        if (friends != other.friends) return false
        if (friendPosition != other.friendPosition) return false
        if (cpProtectRankBoard != other.cpProtectRankBoard) return false

        return true
    }

    /**
     * Folds in the fields in the same order that equals checks them, and counts a null list or
     * board as 0. For example, with everything null and friendPosition 2, the steps give 0, 0, 2
     * and then 62.
     */
    override fun hashCode(): Int {
        var result = couples?.hashCode() ?: 0
        result = 31 * result + (friends?.hashCode() ?: 0)
        result = 31 * result + friendPosition
        result = 31 * result + (cpProtectRankBoard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetIntimacyInfoRes(couples=$couples, friends=$friends, friendPosition=$friendPosition, getCPProtectRankBoardRes=$cpProtectRankBoard)"
    }

}
