package closetip

/**
 * The two choices of the room's close tip: keep the room running in its small float view, or leave it.
 */
interface RoomCloseTipListener {
    fun onRoomMinimizeClick()

    fun onRoomCloseClick()
}
