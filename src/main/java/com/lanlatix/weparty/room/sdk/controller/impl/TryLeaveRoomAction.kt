/*
 * Delegates leaving to leaveLastRoom with the request's room id and reason, plus the leaveUI flag.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import kotlinx.coroutines.CoroutineScope
import room.protocol.LeaveRoomReq

internal suspend fun CoroutineScope.tryLeaveRoomAction(controller: WPJoinController, req: LeaveRoomReq, leaveUI: Boolean) {
    controller.leaveLastRoom(req.roomId, req.reason, leaveUI)
}
