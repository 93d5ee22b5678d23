/*
 * Looks up a room reached from a push and flags it as over only when its memberCount is not
 * positive. An over room also gets the owner's profile and follow state. Each of those lookups
 * falls back to null or false on failure, so only the room fetch can fail the whole call.
 */
package com.lanlatix.weparty.room.liveover

import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import liveover.LiveOverResult
import platform.ApiResult as Result
import platform.ServerError

object PushEnterRoomManager {

    suspend fun getLiveOverResult(roomId: Long): Result<LiveOverResult> {
        val result = RoomModule.fetchRoomInfos(setOf(roomId), true)
        val roomInfo = if (result is Result.Success) result.value[roomId] else null
        // A failed fetch and a result map without this roomId both end in a ServerError failure.
        if (roomInfo == null) {
            return Result.Failure(ServerError())
        }
        if (roomInfo.memberCount > 0) {
            return Result.Success(LiveOverResult(false, roomInfo.ownerUid))
        }
        // 拿房主用户信息
        val userResult = ProfileModule.getUserInfoByUid(roomInfo.ownerUid)
        val userInfo = if (userResult is Result.Success) userResult.value else null
        // 查是否关注
        val followResult = FollowModule.isFollowing(roomInfo.ownerUid)
        val isFollow = if (followResult is Result.Success) followResult.value else false
        return Result.Success(LiveOverResult(true, roomInfo.ownerUid, userInfo, isFollow))
    }

}
