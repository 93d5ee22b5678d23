package com.lanlatix.weparty.ralsatra.data

import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.ralsatra.data.GamePlayerResult
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo

/** One player's row of the ralsatra result dialog: the outcome, the player, and the current user's relation to them. */
data class RalsatraPlayerItem(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val relationStatus: RelationshipStatus?,
)
