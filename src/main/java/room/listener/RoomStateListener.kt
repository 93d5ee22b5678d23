package room.listener

import app.rocket.callback.RocketEventListener
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.data.RoomState
import room.protocol.FlowStateInfo

/**
 * 房间状态监听接口
 */
interface RoomStateListener: RocketEventListener {
    /**
     * Passes both the old and new state, so a listener can react to a specific transition. Like
     * onRoomInfoUpdated, it has an empty default.
     */
    fun onRoomStateChanged(
        fromState: RoomState,
        toState: RoomState,
        flowStateInfo: FlowStateInfo
    ) {}
    fun onRoomInfoUpdated(roomInfo: WPRoomInfo) {}
}
