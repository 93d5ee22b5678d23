/*
 * Callbacks the result adapters use to report avatar and friend taps by player id.
 */
package app.game.result

interface PlayerActionListener {
    fun onAvatarClick(playUid: Long)
    fun onFriendClick(playUid: Long)
}
