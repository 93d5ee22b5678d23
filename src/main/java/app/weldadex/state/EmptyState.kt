/*
 * Singleton GameState with no data; every reference is one instance.
 */
package app.weldadex.state

object EmptyState : GameState
