package betcoin

/**
 * The bets a game offers while the game platform has given none for its type and mode: the game
 * is free (a fee of 0), which the platform takes like any other fee.
 */
object BetCoinDefaults {
    fun defaultBetCoins(gameType: Any, gameMode: Any): List<Int> = listOf(0)
}
