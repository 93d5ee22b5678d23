package com.lanlatix.weparty.uno.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.uno.data.GamePlayerResult

/**
 * 第3名结束
 */
data class Rank3Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null,
) : RankResult()
