/*
 * Game progress callbacks for reward lists, refreshed start data and state changes given as old
 * and new state; every hook has an empty default body, so implementers override only what they
 * need.
 */
package app.game.state

import app.zalvovo.model.GameStartNotify
import ludostate.LudoGameState
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.zalvovo.data.GameRewardData

interface GameStateListener : BaseListener {
    /**
     * 排名更新
     */
    fun onRankRewardsReceived(rankRewards: List<GameRewardData>) {}

    /**
     * 游戏数据更新
     */
    fun onGameDataUpdated(data: GameStartNotify) {}

    /**
     * 状态切换
     */
    fun onStateChanged(fromState: LudoGameState, toState: LudoGameState) {}
}
