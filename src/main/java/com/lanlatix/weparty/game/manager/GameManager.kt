package com.lanlatix.weparty.game.manager

import app.melsalor.GameRoomApi
import app.zalvovo.model.CoinConfigParam
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import platform.ApiResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The bet coins the server sets for each game: by game type, then by game mode, the coins a player
 * can stake. A game's config is asked for once and kept until [reset].
 */
class GameManager {

    private val api get() = App.instance.networkService.getService(GameRoomApi::class.java)

    private val betCoins = ConcurrentHashMap<Game, Map<Int, Map<Int, List<Int>>>>()

    fun reset() {
        betCoins.clear()
    }

    /** Asks the server again when the game's config is not kept or lacks [rankType]; empty on failure. */
    suspend fun fetchGameRankings(game: Game, rankType: Int?): Map<Int, Map<Int, List<Int>>> {
        betCoins[game]?.let { if (rankType == null || it.containsKey(rankType)) return it }
        val result = api.getCoinConfig(CoinConfigParam(game.type))
        val res = (result as? ApiResult.Success)?.value?.data ?: return emptyMap()
        val config = res.gameTypeConfig.mapNotNull { (type, modes) ->
            modes?.let { type to it.gameModeConfig.mapNotNull { (mode, coins) -> coins?.let { mode to it.filterNotNull() } }.toMap() }
        }.toMap()
        betCoins[game] = config
        return config
    }
}

val gameManager: GameManager by lazy { GameManager() }
