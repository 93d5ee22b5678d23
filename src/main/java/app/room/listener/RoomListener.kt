/*
 * Room entry and exit callbacks, each with an empty default body.
 */
package app.room.listener

import room.protocol.FlowStateInfo

interface RoomListener {

    fun onRoomIn(roomId: Long, flowStateInfo: FlowStateInfo) {
    }

    fun onRoomLeaved(roomId: Long, flowStateInfo: FlowStateInfo) {
    }
}
