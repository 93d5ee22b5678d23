/*
 * Captures one room state transition with its flow details, so it can be replayed to each state
 * listener through onRoomStateChanged.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.weparty.room.data.RoomState
import room.listener.RoomStateListener
import room.protocol.FlowStateInfo

internal class RoomStateChangedAction(private val fromState: RoomState, private val toState: RoomState, private val flowStateInfo: FlowStateInfo)
    : Function1<RoomStateListener, Unit> {

    override fun invoke(listener: RoomStateListener) {
        listener.onRoomStateChanged(fromState, toState, flowStateInfo)
    }
}
