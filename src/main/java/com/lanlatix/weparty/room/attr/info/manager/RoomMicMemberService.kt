/*
 * Declares the room membership and mic-member application operations, with listener registration
 * inherited from IBaseFrame.
 */
package com.lanlatix.weparty.room.attr.info.manager

import com.lanlatix.frame.frame.IBaseFrame
import app.network.response.BaseResponse
import platform.ApiResult
import resource.listener.ResourceListener
import room.protocol.ApplyMemberListReq
import room.protocol.ApplyMemberListRes
import room.protocol.MemberListReq
import room.protocol.MemberListRes

interface RoomMicMemberService : IBaseFrame<ResourceListener> {

    /**
     * First value is membership; second is whether an apply record exists.
     */
    suspend fun isRoomMember(roomId: Long): Pair<Boolean, Boolean>

    suspend fun getMemberApplyRecord(req: MemberListReq): ApiResult<BaseResponse<MemberListRes>>

    suspend fun getMemberApplyList(req: ApplyMemberListReq): ApiResult<BaseResponse<ApplyMemberListRes>>

    suspend fun sendMicApplyAction(roomId: Long, userId: Long): ApiResult<BaseResponse<Any>>

    suspend fun cancelMemberApply(roomId: Long): ApiResult<BaseResponse<Any>>

    /**
     * Reports whether the room's application list has any entries; request failures count as none.
     */
    suspend fun hasMemberApplyMic(roomId: Long): Boolean
}
