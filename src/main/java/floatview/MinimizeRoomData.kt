package floatview

import app.selectable.TypedItem

/** The float view item of the minimized room. */
class MinimizeRoomData(override val itemId: Int) : TypedItem {
    override val type: String get() = TYPE

    companion object {
        const val TYPE = "minimize_room"
    }
}
