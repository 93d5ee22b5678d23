/*
 * Callbacks a ranking row sends up with the tapped player's id.
 */
package eldevia.ui

interface RankActionListener {
    fun onAvatarClick(playerId: Long)
    fun onFollowClick(playerId: Long, follow: Boolean)
}
