package viewmodel

import androidx.lifecycle.LiveData
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.StartGameData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameType
import com.lanlatix.weparty.module.weldadex.uno.data.UnoMagicMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoPlayerCount
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import gamestate.ChatOperateAdapter
import platform.ApiResult

/**
 * The UNO game's view model as the UNO module hands it out: the game's flow state, its start
 * ([roomData]) and rewards, the bets, and creating, entering and leaving the room's game.
 */
interface SessionInfo : ZalvoVoViewModelContract<UnoGameType, UnoGameMode, UnoMagicMode, UnoPlayerCount> {
    val gameState: ObservableData<ChatOperateAdapter>

    val gameStateValue: ChatOperateAdapter

    val roomData: ObservableData<GameStartNotify>

    val rankRewardData: ObservableData<List<GameRewardData>>

    fun releaseGame()

    fun exitGame(): LiveData<ApiResult<Any?>>

    fun enterGame(data: StartGameData)

    fun sendGameReady()

    fun resetGame()

    /** Fetches the game type's bets from the game platform. */
    fun getBetCoins(): LiveData<ApiResult<Any?>>

    fun getBetCoin(): Int

    fun getBetCoinOptions(): List<Int>

    fun setBetCoin(gameMode: UnoGameMode, value: Int)

    fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any?>>
}
