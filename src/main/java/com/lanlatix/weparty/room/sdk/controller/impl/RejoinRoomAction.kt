/*
 * Suspending rejoin step that skips the work while a room id is still recorded. Otherwise it
 * resolves the owner uid and rejoins the current channel with a rejoin-flagged join request.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.frame.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import platform.ApiResult
import room.protocol.JoinRoomReq

internal suspend fun CoroutineScope.rejoinRoomAction(controller: WPJoinController): ApiResult<Any?> {
    val joiningRoomId = controller.lastRoomId
    // Every exit path clears isRejoining, so the flag cannot stay set after this returns.
    if(joiningRoomId != null) {
        // 正在加入房间
        AppLogger.logInfoText("tag_room_flow", "rejoinRoom, room joining, joiningRoomId:$joiningRoomId")
        controller.isRejoining = false
        return ApiResult.Success(Any())
    }

    val ownerResult = controller.fetchOwnerUid()
    if(ownerResult is ApiResult.Failure) {
        controller.isRejoining = false
        return ownerResult
    }
    val ownerUid = (ownerResult as ApiResult.Success<Long>).value
    // Without a stored channel token, the literal "rejoin" is sent instead.
    val token = controller.channelToken ?: "rejoin"
    val joinReq = JoinRoomReq(ownerUid, token, controller.channelId, true)
    val result = controller.joinChannelAsync(joinReq)
    controller.isRejoining = false
    controller.rejoinTime = 0
    return result
}
