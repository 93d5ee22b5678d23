/*
 * Active-game state: gameId is required, gameMode may be null, and fromEngine defaults to false.
 */
package app.weldadex.state

import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode

data class GamingState(val fromEngine: Boolean = false, val gameId: String, val gameMode: OblanexGameMode?) : GameState
