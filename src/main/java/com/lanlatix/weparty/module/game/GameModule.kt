/*
 * Exposes the game feature through one object that implements IGameService itself and forwards
 * every call to whatever getService() returns, as provided by BaseDynamicModule for
 * IGameService::class. emptyService() defines a do-nothing implementation whose getters return
 * null, whose map queries return empty maps, whose isGameRunning returns false and whose reset and
 * handler calls do nothing. Callers can therefore use GameModule directly, but must handle these
 * neutral results whenever the fallback is the implementation in use.
 */
package com.lanlatix.weparty.module.game

import app.game.data.CommonActivityRewardInfoReq
import app.game.data.GameCheckParam
import app.game.data.GameShowConfig
import app.game.data.UserGameLevelInfoResult
import app.selectable.TypedItem
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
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
 * Acting as both the module and the service lets callers call GameModule.x() instead of fetching
 * the service first; each override below keeps that by passing its arguments straight through.
 */
object GameModule : BaseDynamicModule<IGameService>(IGameService::class),IGameService{
    /**
     * Module name that BaseDynamicModule associates with this module.
     */
    override fun getModuleName(): String = "game"

    /**
     * Fallback implementation; every member gives a neutral answer, so code calling through
     * GameModule never needs its own null check on the service object.
     */
    override fun emptyService(): IGameService {
        return object : IGameService {
            /**
             * The fallback wraps no underlying service, so it reports none.
             */
            override fun getService(): IGameService? {
                return null
            }

            override fun getGameController(owner: ViewModelStoreOwner): MicCharmPkRepository? {
                return null
            }

            override fun handleRedPacket(info: RedPacketInfo?) {
            }

            override suspend fun fetchActivityReward(req: CommonActivityRewardInfoReq): GameActivityRewardInfo? {
                return null
            }

            override fun createFloatView(data: TypedItem): BaseFloatView? {
                return null
            }

            /**
             * A fresh mutable HashMap on each call, so a caller adding entries does not affect
             * later results.
             */
            override suspend fun queryGameInfos(gameIds: List<Int>): Map<Int, GameShowConfig> {
                return HashMap()
            }

            /**
             * Null here means the fallback answered, unlike any ApiResult a real implementation
             * returns.
             */
            override suspend fun checkGameAvailable(param: GameCheckParam): ApiResult<Boolean>? {
                return null
            }

            override suspend fun loadMelsaLorList(userIds: List<Long>): UserGameLevelInfoResult? {
                return null
            }

            override fun getGameSessionHelper(owner: ViewModelStoreOwner): RouletteRepository? {
                return null
            }

            override fun clearRoomState() {
            }

            override fun resetGameState() {
            }

            /**
             * False lets callers treat the feature as idle when the fallback is in use.
             */
            override fun isGameRunning(): Boolean {
                return false
            }

            override fun getCurrentGameType(): GameType? {
                return null
            }

            override fun getGameHelper(owner: ViewModelStoreOwner): GameInfoRepository? {
                return null
            }

            override fun getGameStateProvider(owner: ViewModelStoreOwner): RedPacketRepository? {
                return null
            }

            override fun getGameBridge(owner: ViewModelStoreOwner): GameBridge? {
                return null
            }

            /**
             * Empty outer map, so loops over the nested result simply do nothing.
             */
            override suspend fun fetchGameRankings(game: Game, type: Int?): Map<Int, Map<Int, List<Int>>> {
               return emptyMap()
            }

            override fun clearGameCache() {
            }

        }
    }

    /**
     * Every delegate below follows this pattern: getService() is called on each use, not cached
     * here, so each call reaches whichever implementation the base class returns at that moment.
     */
    override fun getGameController(owner: ViewModelStoreOwner): MicCharmPkRepository? {
            return getService().getGameController(owner)
    }

    override fun handleRedPacket(info: RedPacketInfo?) {
            getService().handleRedPacket(info)
    }

    override suspend fun fetchActivityReward(req: CommonActivityRewardInfoReq): GameActivityRewardInfo? {
        return getService().fetchActivityReward(req)
    }

    override fun createFloatView(data: TypedItem): BaseFloatView? {
        return getService().createFloatView(data)
    }

    override suspend fun queryGameInfos(gameIds: List<Int>): Map<Int, GameShowConfig> {
        return getService().queryGameInfos(gameIds)
    }

    override suspend fun checkGameAvailable(param: GameCheckParam): ApiResult<Boolean>? {
        return getService().checkGameAvailable(param)
    }

    override suspend fun loadMelsaLorList(userIds: List<Long>): UserGameLevelInfoResult? {
        return getService().loadMelsaLorList(userIds)
    }

    override fun getGameSessionHelper(owner: ViewModelStoreOwner): RouletteRepository? {
        return getService().getGameSessionHelper(owner)
    }

    override fun clearRoomState() {
        getService().clearRoomState()
    }

    override fun resetGameState() {
        getService().resetGameState()
    }

    /**
     * No null handling is needed: getService() is used as non-null and the fallback returns false.
     */
    override fun isGameRunning(): Boolean {
        return getService().isGameRunning()
    }

    override fun getCurrentGameType(): GameType? {
        return getService().getCurrentGameType()
    }

    override fun getGameHelper(owner: ViewModelStoreOwner): GameInfoRepository? {
        return getService().getGameHelper(owner)
    }

    override fun getGameStateProvider(owner: ViewModelStoreOwner): RedPacketRepository? {
        return getService().getGameStateProvider(owner)
    }

    override fun getGameBridge(owner: ViewModelStoreOwner): GameBridge? {
        return getService().getGameBridge(owner)
    }

    /**
     * The type argument may be null and is forwarded unchanged.
     */
    override suspend fun fetchGameRankings(game: Game, type: Int?): Map<Int, Map<Int, List<Int>>> {
        return getService().fetchGameRankings(game, type)
    }

    override fun clearGameCache() {
        getService().clearGameCache()
    }
}
