/*
 * Holds one player's ranking entry as a RankResult subtype: the game result, optional player info
 * and an optional friend relationship. Equality and hashing use all three fields.
 */
package com.lanlatix.weparty.uno.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.uno.data.GamePlayerResult

class PlayerRankResult(
    val gameResult: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null
) : RankResult() {
    /**
     * Entries are equal when all three fields match, and a null matches only a null. The `is`
     * check lets a subclass instance match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerRankResult) return false
        if (gameResult != other.gameResult) return false
        if (playerInfo != other.playerInfo) return false
        if (friendStatus != other.friendStatus) return false
        return true
    }

    /**
     * Folds the three hashes as 31 * previous + next, using 0 for a null field, so equal entries
     * hash alike. For example, hashes 5, null and 2 give (31*5+0)*31+2 = 4807.
     */
    override fun hashCode(): Int {
        var result = gameResult.hashCode()
        result = 31 * result + (playerInfo?.hashCode() ?: 0)
        result = 31 * result + (friendStatus?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "Rank1Result(result=$gameResult, playerInfo=$playerInfo, friendStatus=$friendStatus)"
    }
}
