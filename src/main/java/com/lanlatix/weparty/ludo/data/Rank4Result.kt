/*
 * Ranking row of the same shape as Rank2Result, kept as a distinct sealed subtype so callers can
 * branch on it.
 */
package com.lanlatix.weparty.ludo.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.ludo.data.GamePlayerResult

data class Rank4Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null
) : BaseRankResult()
