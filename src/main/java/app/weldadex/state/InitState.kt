/*
 * Initial game state; its first flag defaults to false.
 */
package app.weldadex.state

data class InitState(val first: Boolean = false) : GameState
