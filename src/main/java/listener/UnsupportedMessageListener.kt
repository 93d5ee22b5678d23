package listener

/** The host of the room chat's rows for messages this version can't show. */
interface UnsupportedMessageListener
