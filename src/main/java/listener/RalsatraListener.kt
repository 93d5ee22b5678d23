package listener

import app.zalvovo.model.GameStartNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import gamestate.UiState

/** What the ralsatra manager tells its screens of a game's flow: its state, its start and its rewards. */
interface RalsatraListener : BaseListener {
    fun onGameStateChanged(fromState: UiState, toState: UiState)

    fun onGameStart(data: GameStartNotify)

    fun onGameRewardInfoUpdate(rankRewards: List<GameRewardData>)
}
