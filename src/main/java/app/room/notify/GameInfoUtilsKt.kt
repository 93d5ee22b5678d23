/*
 * Decides whether two MelsaLorInfo snapshots describe the same room game by comparing a fixed set
 * of fields, with the reward list checked through isRewardListEqual.
 */
package app.room.notify

import app.zalvovo.model.isRewardListEqual
import com.lanlatix.weparty.module.room.data.MelsaLorInfo

// 比较房间游戏信息是否相等
internal fun isGameInfoEqual(savedInfo: MelsaLorInfo?, info: MelsaLorInfo?): Boolean {
    // When only one side is null, its safe-call reads all yield null, so the pair matches only if
    // every compared field on the other side is also null and the reward-list check passes.
    if (savedInfo == null && info == null) return true
    // The OR chain stops at the first differing field, and the leading negation turns "any field
    // differs" into "all fields match".
    return !(savedInfo?.gameId != info?.gameId || savedInfo?.game != info?.game || savedInfo?.gameType != info?.gameType
            || savedInfo?.gameMode != info?.gameMode || savedInfo?.gameMagicMode != info?.gameMagicMode
            || savedInfo?.gameState != info?.gameState
            || savedInfo?.startTime != info?.startTime || savedInfo?.roomId != info?.roomId
            || savedInfo?.gameFee != info?.gameFee
            || !isRewardListEqual(savedInfo?.gameRewardInfoList, info?.gameRewardInfoList)
            || savedInfo?.maxPlayerCount != info?.maxPlayerCount
            )
}
