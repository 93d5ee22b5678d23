/*
 * Defines call-state callbacks for mute, speaker and room-state changes, each with an empty
 * default body, so implementers override only the events they handle.
 */
package com.lanlatix.weparty.call.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.room.data.RoomState
import room.protocol.FlowStateInfo

interface CallStateListener: BaseListener {

    fun onMuteChanged(isMute: Boolean) {}

    fun onSpeakerStateChanged(isSpeakerOn: Boolean) {}

    fun onRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {}
}
