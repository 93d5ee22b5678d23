/*
 * Declares the game feature's contract that GameModule both implements and forwards: suspend
 * functions for lookups that return results, getters that take a ViewModelStoreOwner and return a
 * repository or a bridge, and calls that clear room, game and cache state. Nullable returns must
 * be checked, because GameModule's fallback returns null for each of them; the map queries return
 * empty maps instead, and isGameRunning returns false.
 */
package com.lanlatix.weparty.module.game

import androidx.lifecycle.ViewModelStoreOwner
import app.game.data.CommonActivityRewardInfoReq
import app.game.data.GameCheckParam
import app.game.data.GameShowConfig
import app.game.data.UserGameLevelInfoResult
import app.selectable.TypedItem
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import bridge.GameBridge
import com.lanlatix.weparty.module.game.data.GameActivityRewardInfo
import com.lanlatix.weparty.module.game.data.GameType
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import data.source.GameInfoRepository
import data.source.MicCharmPkRepository
import data.source.RedPacketRepository
import data.source.RouletteRepository
import platform.ApiResult

/**
 * BaseService<IGameService> supplies getService(), which the fallback overrides to return null.
 */
interface IGameService : BaseService<IGameService> {

    /**
     * Each owner-taking getter receives the caller's ViewModelStoreOwner and may return null.
     */
    fun getGameController(owner: ViewModelStoreOwner): MicCharmPkRepository?

    fun handleRedPacket(info: RedPacketInfo?)

    /**
     * Suspends, so it must be called from a coroutine; null is the fallback's result.
     */
    suspend fun fetchActivityReward(req: CommonActivityRewardInfoReq): GameActivityRewardInfo?

    fun createFloatView(data: TypedItem): BaseFloatView?

    suspend fun queryGameInfos(gameIds: List<Int>): Map<Int, GameShowConfig>

    /**
     * Null here is separate from any ApiResult value; the fallback returns null.
     */
    suspend fun checkGameAvailable(param: GameCheckParam): ApiResult<Boolean>?

    suspend fun loadMelsaLorList(userIds: List<Long>): UserGameLevelInfoResult?

    fun getGameSessionHelper(owner: ViewModelStoreOwner): RouletteRepository?

    fun clearRoomState()

    /**
     * The reset and clear calls return nothing, and in the fallback they do nothing.
     */
    fun resetGameState()

    fun isGameRunning(): Boolean

    /**
     * Null when no game type is available, which is always the case in the fallback.
     */
    fun getCurrentGameType(): GameType?

    fun getGameHelper(owner: ViewModelStoreOwner): GameInfoRepository?

    fun getGameStateProvider(owner: ViewModelStoreOwner): RedPacketRepository?

    fun getGameBridge(owner: ViewModelStoreOwner): GameBridge?

    suspend fun fetchGameRankings(game: Game, type: Int?): Map<Int, Map<Int, List<Int>>>

    fun clearGameCache()

}
