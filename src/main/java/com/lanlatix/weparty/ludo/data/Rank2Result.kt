/*
 * Ranking row holding one player's game result with optional profile info; friendStatus defaults
 * to null when not supplied.
 */
package com.lanlatix.weparty.ludo.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.ludo.data.GamePlayerResult

data class Rank2Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null
) : BaseRankResult()
