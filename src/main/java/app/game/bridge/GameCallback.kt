/*
 * Declares the events a game bridge reports to its host: start, view visibility, start data,
 * native info and operation requests, init, timer ticks, game over with a roster, view requests,
 * exit and recovery data.
 */
package app.game.bridge

import app.zalvovo.model.GameRoster
import app.zalvovo.model.GameSession
import app.zalvovo.model.GameStartData
import app.zalvovo.model.OnNodeVisibleChangedData
import com.lanlatix.frame.game.GameDataSource
import com.lanlatix.weparty.zalvovo.data.GameRecoverFailData
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoData
import com.lanlatix.weparty.zalvovo.data.GameToNativeOpData

interface GameCallback {

    fun onGameStart()

    fun onGameView(visible: OnNodeVisibleChangedData)

    fun onGameStartData(start: GameStartData)

    fun onNativeInfo(getter: GameToNativeInfoData)

    fun onNativeOp(getter: GameToNativeOpData)

    fun onGameInit()

    fun onTimeUpdate(leftTime: Long)

    fun onGameOver(settlement: GameRoster)

    /**
     * Takes a GameDataSource of GameSession rather than returning a value, so the implementer
     * supplies the session through it.
     */
    fun onGetGameView(callback: GameDataSource<GameSession>)

    fun onGameExit()

    fun onGameDataLoaded(data: GameRecoverFailData)

}
