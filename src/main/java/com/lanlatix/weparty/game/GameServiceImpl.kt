/*
 * Implements IGameService by forwarding to game-wide managers, owner-scoped ViewModels and a
 * lazily created HTTP API. State resets go to rocketManager or gameManager, and the getters return
 * room-scoped ViewModels under their repository or bridge interfaces. The suspend queries call
 * GameApiService and turn failures into null, an empty map or a passed-through Failure. Current
 * game type and running state are read from the PK and profile modules rather than stored here.
 */
package com.lanlatix.weparty.game

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import channel.Defaults
import app.game.data.CommonActivityRewardInfoReq
import app.game.data.ConfigShowRequest
import app.game.data.GameCheckParam
import app.game.data.GameShowConfig
import app.game.data.GetUserLevelInfoReq
import app.game.data.UserGameLevelInfoResult
import app.selectable.TypedItem
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.game.manager.gameManager
import com.lanlatix.weparty.game.miccharmpk.manager.getMicCharmPKManager
import com.lanlatix.weparty.game.miccharmpk.viewmodel.MicCharmPKViewModel
import com.lanlatix.weparty.game.redpacket.manager.redPacketManager
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.game.rocket.floatview.RocketHeadlineData
import com.lanlatix.weparty.game.rocket.floatview.RocketHeadlineFloatView
import com.lanlatix.weparty.game.rocket.manager.rocketManager
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.roulette.viewmodel.RouletteViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.game.IGameService
import com.lanlatix.weparty.module.game.data.GameActivityRewardInfo
import com.lanlatix.weparty.module.game.data.GameType
import com.lanlatix.weparty.module.pk.PKModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import data.source.GameInfoRepository
import data.source.MicCharmPkRepository
import data.source.RedPacketRepository
import data.source.RouletteRepository
import game.api.GameApiService
import bridge.GameBridge
import platform.ApiResult

internal class GameServiceImpl : IGameService {
    /**
     * Resolved from the app's network service only on first use, so creating this class does not
     * touch networking.
     */
    private val gameHttpService: GameApiService by lazy {
        App.instance.networkService.getService(GameApiService::class.java)
    }

    override fun getService(): IGameService {
        return this
    }

    /**
     * Clearing room state re-initialises rocketManager, while clearGameCache below releases it.
     */
    override fun clearRoomState() {
        rocketManager.init()
    }

    override fun resetGameState() {
        gameManager.reset()
    }

    override suspend fun fetchGameRankings(game: Game, rankType: Int?): Map<Int, Map<Int, List<Int>>> {
        return gameManager.fetchGameRankings(game, rankType)
    }

    /**
     * Each getter asks ViewModelProvider for a ViewModel scoped to owner, so repeated calls with
     * the same owner return the same instance; the returned type is the interface that ViewModel
     * implements.
     */
    override fun getGameStateProvider(owner: ViewModelStoreOwner): RedPacketRepository {
        return ViewModelProvider(owner, GameViewModelFactory()).get(RedPacketViewModel::class.java)
    }

    /**
     * Uses the provider's default factory, not GameViewModelFactory like the other getters.
     */
    override fun getGameHelper(owner: ViewModelStoreOwner): GameInfoRepository {
        return ViewModelProvider(owner).get(GameViewModel::class.java)
    }

    override fun getGameSessionHelper(owner: ViewModelStoreOwner): RouletteRepository {
        return ViewModelProvider(owner, GameViewModelFactory()).get(RouletteViewModel::class.java)
    }

    override fun getGameBridge(owner: ViewModelStoreOwner): GameBridge {
        return ViewModelProvider(owner, GameViewModelFactory()).get(RocketViewModel::class.java)
    }

    override fun getGameController(owner: ViewModelStoreOwner): MicCharmPkRepository {
        return ViewModelProvider(owner, GameViewModelFactory()).get(MicCharmPKViewModel::class.java)
    }

    override fun handleRedPacket(info: RedPacketInfo?) {
        redPacketManager.saveRedPacketInfo(info)
    }

    override suspend fun checkGameAvailable(param: GameCheckParam): ApiResult<Boolean> {
        // Any successful response counts as available: the payload is discarded and true is
        // returned, while a Failure is returned unchanged.
        val result = gameHttpService.receiveReward(param)
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(true)
            is ApiResult.Failure -> result
        }
    }

    override suspend fun fetchActivityReward(req: CommonActivityRewardInfoReq): GameActivityRewardInfo? {
        val result = gameHttpService.getUserNotReceiveReward(req)
        // A failure and a success with null data both give null.
        if (result is ApiResult.Success) {
            return result.value.data
        }
        return null
    }

    override suspend fun queryGameInfos(gameIds: List<Int>): Map<Int, GameShowConfig> {
        // Sends the running app version together with the channel alongside the requested
        // ids.
        val result = gameHttpService.getShowConfig(ConfigShowRequest(gameIds, AppVersionInfo.getVersion(), Defaults.getChannel()))
        if (result is ApiResult.Success) {
            // A success with null data and a failed call both yield an empty map, so callers see
            // no game configs in either case.
            val data = result.value.data ?: HashMap()
            return data
        }
        return hashMapOf()
    }

    override fun clearGameCache() {
        rocketManager.release()
    }

    override fun createFloatView(data: TypedItem): BaseFloatView {
        // The cast throws ClassCastException when data is any other TypedItem.
        return RocketHeadlineFloatView(data as RocketHeadlineData)
    }

    override fun getCurrentGameType(): GameType? {
        // Order sets priority: if a mic charm PK and a team PK are both active, MIC_PK is
        // returned; neither gives null.
        if (getMicCharmPKManager().isCharmPkActive()) {
            return GameType.MIC_PK
        }

        if (PKModule.isTeamPKing()) {
            return GameType.TEAM_PK
        }

        return null
    }

    override fun isGameRunning(): Boolean {
        val selfUserInfo = ProfileModule.getSelfUserInfo()
        // Decided only by the user's level: level 4 gives false, level 5 true, and no loaded
        // profile gives false.
        return selfUserInfo != null && selfUserInfo.level >= 5
    }

    override suspend fun loadMelsaLorList(userIds: List<Long>): UserGameLevelInfoResult? {
        // Same pattern as fetchActivityReward: the response data on success, null on failure or
        // missing data.
        val result = gameHttpService.getUserGameLevelInfo(GetUserLevelInfoReq(uids = userIds))
        if (result is ApiResult.Success) {
            return result.value.data
        }
        return null
    }
}
