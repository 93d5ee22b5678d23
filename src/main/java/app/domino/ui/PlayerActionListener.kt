/*
 * Receives avatar and follow-button taps from result rows, keyed by player id.
 */
package app.domino.ui

interface PlayerActionListener {
    fun onAvatarClick(playerId: Long)
    fun onFriendClick(playerId: Long)
}
