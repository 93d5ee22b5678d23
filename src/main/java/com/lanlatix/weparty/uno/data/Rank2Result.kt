package com.lanlatix.weparty.uno.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.uno.data.GamePlayerResult

/**
 * 第2名结束
 */
data class Rank2Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null,
) : RankResult()
