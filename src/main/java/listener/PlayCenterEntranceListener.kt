package listener

import app.room.playcenter.RoomPlayCenterEntrance

/** A tap on one of the play center's entrances. */
interface PlayCenterEntranceListener {
    fun onEntranceClick(data: RoomPlayCenterEntrance)
}
