/*
 * Settlement entry for a losing player: the game result, optional profile and PlayerResult, and a
 * friend status that defaults to null.
 */
package com.lanlatix.weparty.oblanex.data

import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.weldadex.oblanex.data.GamePlayerResult

data class RankLoseResult(
    val result: GamePlayerResult, // 结算的结果
    val playerInfo: GamePlayerInfo?, // 个人信息
    val playerResult: PlayerResult?, // 结算结果
    val friendStatus: RelationshipStatus? = null, // 好友关系
) : RankResult()
