/*
 * Listener extending BaseListener that receives a game's reward list, a game result carried as
 * GameStartNotify, and two updated ChatOperateAdapter pairs.
 */
package zalvovo.callback

import app.zalvovo.model.GameStartNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import gamestate.ChatOperateAdapter

interface GameRewardCallback : BaseListener {
    fun onRewardsReceived(rewards: List<GameRewardData>)

    fun onGameResult(result: GameStartNotify)

    fun onPairUpdated(pair1: ChatOperateAdapter, pair2: ChatOperateAdapter)

}
