package com.lanlatix.weparty.game

import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.wallet.MoneyServer
import com.lanlatix.weparty.zalvovo.data.Game
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game module's service: a game's bet coins as the server sets them, kept until the game state is reset. */
@RunWith(RobolectricTestRunner::class)
class GameServiceImplTest {

    @Test
    fun aGamesBetCoinsAreKeptUntilTheGameStateIsReset() = runBlocking {
        MoneyServer.signIn("bet-coins-player-${System.nanoTime()}")
        // an earlier test's game may have left its bets kept, as a new login's home page would not
        GameModule.resetGameState()
        val betCoins = MoneyServer.backend.http.games.betCoins
        betCoins[Game.OBLANEX.type] = mapOf(1 to mapOf(1 to listOf(100, 500), 2 to listOf(1_000)))

        assertEquals(mapOf(1 to mapOf(1 to listOf(100, 500), 2 to listOf(1_000))), GameModule.fetchGameRankings(Game.OBLANEX, 1))

        betCoins[Game.OBLANEX.type] = mapOf(1 to mapOf(1 to listOf(200)))
        assertEquals(listOf(100, 500), GameModule.fetchGameRankings(Game.OBLANEX, 1)[1]?.get(1))
        GameModule.resetGameState()
        assertEquals(mapOf(1 to mapOf(1 to listOf(200))), GameModule.fetchGameRankings(Game.OBLANEX, 1))
        // the app keeps it across tests: the next starts, as the home page does, with none kept
        GameModule.resetGameState()
    }
}
