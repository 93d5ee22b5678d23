/*
 * One SealedResult case pairing a GamePlayerResult with optional player info, player result and
 * friend status, which defaults to null.
 */
package com.lanlatix.weparty.domino.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.domino.data.GamePlayerResult

data class Rank2Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val playerResult: PlayerResult?,
    val friendStatus: RelationshipStatus? = null,
) : SealedResult()
