package gamestate

/**
 * The flow of a room game as its manager keeps it (domino's `DominoFlowManager`): [Idle] with no
 * game, [LoadingState] while the game page waits ([show] when its loading layer shows), [Ready],
 * [Playing] the game [gameId] ([paused] until this client starts it), [Settling] once a game is
 * created and its rewards are known.
 */
sealed class UiState

object Idle : UiState() {
    override fun toString() = "Idle"
}

data class LoadingState(val show: Boolean = false) : UiState()

object Ready : UiState() {
    override fun toString() = "Ready"
}

data class Playing(val paused: Boolean, val gameId: String) : UiState()

object Settling : UiState() {
    override fun toString() = "Settling"
}

/** UNO's flow ([ChatOperateAdapter]): waiting for the game ([isShowStateLayout] when its state layer shows). */
data class DefaultEmptyAdapter(val isShowStateLayout: Boolean = false) : UiState()

/** UNO's game created, its rewards known. */
object Ended : UiState() {
    override fun toString() = "Ended"
}

/** UNO's flow before its page shows: start notices are not taken. */
object Reset : UiState() {
    override fun toString() = "Reset"
}

/** UNO's game [gameId] under way ([isGameStart] once this client started it). */
data class Running(val isGameStart: Boolean, val gameId: String) : UiState()

typealias ChatOperateAdapter = UiState

/** The UNO states in which the game is played. */
typealias GameOperateAdapter = Running
