/*
 * Sealed, so every game state is declared in this module and package, which lets a when be
 * exhaustive.
 */
package app.weldadex.state

sealed interface GameState
