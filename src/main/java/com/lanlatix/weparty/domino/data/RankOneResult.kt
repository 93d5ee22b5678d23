/*
 * Groups one player's GamePlayerResult with optional profile info, PlayerResult and friend status
 * as a SealedResult case that compares by value. equals and hashCode cover the same four fields,
 * so any field added later must go into both.
 */
package com.lanlatix.weparty.domino.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.domino.data.GamePlayerResult

class RankOneResult(
    val result: GamePlayerResult,
    val info: GamePlayerInfo?,
    val playerResult: PlayerResult?,
    val friendStatus: RelationshipStatus? = null
) : SealedResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check means a RankFourResult or RankThreeResult with the same fields never
        // equals this.
        if (other !is RankOneResult) return false
        if (result != other.result) return false
        if (info != other.info) return false
        if (playerResult != other.playerResult) return false
        if (friendStatus != other.friendStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = result.hashCode()
        // Each step computes 31 times the running hash plus the field's hash, with 0 for null, so
        // field order changes the result.
        hash = 31 * hash + (info?.hashCode() ?: 0)
        hash = 31 * hash + (playerResult?.hashCode() ?: 0)
        hash = 31 * hash + (friendStatus?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        // The printed label is Rank1Result, not the class name.
        return "Rank1Result(result=$result, playerInfo=$info, playerResult=$playerResult, friendStatus=$friendStatus)"
    }
}
