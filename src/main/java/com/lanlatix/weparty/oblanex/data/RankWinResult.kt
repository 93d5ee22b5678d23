/*
 * Holds one winner's rank entry as a RankResult: the game result, optional player info and player
 * result, and a friend status that defaults to null.
 */
package com.lanlatix.weparty.oblanex.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.oblanex.data.GamePlayerResult

data class RankWinResult(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val playerResult: PlayerResult?,
    val friendStatus: RelationshipStatus? = null
) : RankResult()
