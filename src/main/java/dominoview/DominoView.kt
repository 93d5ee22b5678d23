package dominoview

import app.zalvovo.model.GameStartNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.domino.data.DominoGameOverNotify
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import gamestate.UiState

/** What the domino manager tells the domino screens of a game's flow. */
interface DominoView : BaseListener {
    fun showGameStart(data: GameStartNotify)

    fun onGameOver(notify: DominoGameOverNotify)

    fun setRewardInfo(rewards: List<GameRewardData>)

    fun onStateChanged(from: UiState, to: UiState)
}
