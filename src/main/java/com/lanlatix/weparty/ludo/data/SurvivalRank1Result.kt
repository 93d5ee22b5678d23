package com.lanlatix.weparty.ludo.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.ludo.data.GamePlayerResult

/**
 * 排位赛结果
 * @property result 基本结果
 * @property playerInfo 玩家信息
 */
data class SurvivalRank1Result(
    val result: GamePlayerResult,
    val playerInfo: GamePlayerInfo?,
    val friendStatus: RelationshipStatus? = null
) : BaseRankResult()
