package ludostate

/**
 * The flow of a room's ludo game as its manager keeps it: [Idle] with no game (start notices are
 * not taken), [Loading] while the game page waits ([show] when its loading layer shows), [Reset]
 * once a game is created and its rewards are known, [Ready] the game [gameId] under way ([ready]
 * once this client started it).
 */
sealed class LudoGameState

object Idle : LudoGameState() {
    override fun toString() = "Idle"
}

data class Loading(val show: Boolean = false) : LudoGameState()

object Reset : LudoGameState() {
    override fun toString() = "Reset"
}

data class Ready(val ready: Boolean, val gameId: String) : LudoGameState()
