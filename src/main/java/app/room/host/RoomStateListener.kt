package app.room.host

import app.rocket.callback.RocketEventListener
import com.lanlatix.weparty.room.data.RoomState
import room.protocol.FlowStateInfo

/**
 * L limits which listener type a host accepts. Every host both keeps listeners and receives room
 * state transitions.
 */
interface RoomStateListener<L : RocketEventListener> {
    /**
     * 订阅相关状态回调
     *
     * @param l 回调监听
     */
    fun addListener(l: L)

    /**
     * 取消相关状态回调
     *
     * @param l 回调监听
     */
    fun removeListener(l: L)

    /**
     * 状态变更时回调
     *
     * @param fromState 原始状态
     * @param toState 新状态
     */
    fun onStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo)
}
