package com.lanlatix.weparty.call.manager

import com.lanlatix.weparty.room.data.RoomState
import room.protocol.FlowStateInfo

/**
 * The call manager's own side: the call it is in, and each change of the call's state, which it
 * handles and then tells its [CallStateListener]s.
 */
interface ICallManager : CallManagerApi {
    fun setRoomId(roomId: Long?)

    fun notifyRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo)
}
