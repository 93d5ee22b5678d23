package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.weparty.room.data.LeaveChannelReason
import kotlinx.coroutines.CoroutineScope

/**
 * The choice rests on lastUserId: at or below 1, any reason leaves the channel.
 */
internal suspend fun CoroutineScope.tryLeaveChannelAction(controller: WPJoinController, reason: LeaveChannelReason) {
    if ((controller.ctx.roomSdkService.memberController as WPMemberController).getLastUserId() > 1L) {
        // Above one, the channel is only left when the socket has closed
        if(reason == LeaveChannelReason.SOCKET_CLOSED) {
            controller.leaveChannel(reason)
        }
    } else {
        controller.leaveChannel(reason)
    }
}
