package listener

import app.room.playcenter.RoomActivityToolEntrance

/** A tap on one of the play center's activity tools. */
interface ActivityToolEntranceListener {
    fun onEntranceClick(data: RoomActivityToolEntrance)
}
