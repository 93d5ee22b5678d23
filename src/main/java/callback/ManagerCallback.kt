package callback

import app.weldadex.state.GameState
import app.zalvovo.model.GameStartNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.oblanex.data.OblanexGameOverNotify
import com.lanlatix.weparty.zalvovo.data.GameRewardData

/** What the oblanex manager tells its screens of a game: its start, its end, its rewards and each change of its state. */
interface ManagerCallback : BaseListener {
    fun onGameStart(data: GameStartNotify)

    fun onGameOver(notify: OblanexGameOverNotify)

    fun setRewardInfoList(rankRewards: List<GameRewardData>)

    fun onStateChanged(fromState: GameState, toState: GameState)
}
