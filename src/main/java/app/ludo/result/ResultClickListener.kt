/*
 * Receives avatar and follow taps from result rows, keyed by player id.
 */
package app.ludo.result

interface ResultClickListener {
    fun onAvatarClick(uid: Long)
    fun onFriendClick(uid: Long)
}
