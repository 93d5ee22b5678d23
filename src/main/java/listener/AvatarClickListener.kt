package listener

/** A click on a user's avatar in the room (chat messages, seats, lists). */
interface AvatarClickListener {
    fun onAvatarClick(uid: Long)

    /** The event list adapter of an implementer that has one (StatsApi gives an empty one). */
    fun createEvent(): Any? = null
}
