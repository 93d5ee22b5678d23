package listener

/** A click on a user's avatar in the room (chat messages, seats, lists). */
interface AvatarClickListener {
    fun onAvatarClick(uid: Long)
}
