package musicconfig

/**
 * The room music settings of the global config (GLOBAL_ROOM_MUSIC): the newest app version and
 * the lowest user level that may use music, and whether the chat's and the club's entrances are open.
 */
data class MusicConfig(
    val appVersion: Int = 0,
    val level: Int = 0,
    val chatOpen: Boolean = false,
    val clubOpen: Boolean = false,
)
