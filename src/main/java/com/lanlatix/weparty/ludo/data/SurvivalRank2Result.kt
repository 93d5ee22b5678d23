/*
 * Survival-mode ranking row pairing a player's result with optional profile info and an optional
 * friend relationship, null by default.
 */
package com.lanlatix.weparty.ludo.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.ludo.data.GamePlayerResult

data class SurvivalRank2Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null
) : BaseRankResult()
