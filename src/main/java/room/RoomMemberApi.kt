package room

import SSs55.S55ss5ssS_2
import SSs55.SssSSSS5_2
import SSs55.s5SSsSSSS5_2
import SSs55.sss55SSsS5_2
import app.network.response.BaseResponse
import platform.Result2
import room.protocol.ApplyMemberListReq
import room.protocol.ApplyMemberListRes
import room.protocol.BatchApproveRequest
import room.protocol.MemberListReq
import room.protocol.MemberListRes

/**
 * 房间成员管理API
 */
interface RoomMemberApi {

    /**
     * 判断用户是否是房间成员
     */
    @S55ss5ssS_2("room/member/isRoomMember")
    suspend fun isRoomMember(
        @s5SSsSSSS5_2("roomId") roomId: Long,
        @s5SSsSSSS5_2("userId") userId: Long
    ): Result2<BaseResponse<Boolean>>

    /**
     * 查询房间成员列表
     */
    @SssSSSS5_2("room/member/listMembers")
    suspend fun listMembers(
        @sss55SSsS5_2 request: MemberListReq
    ): Result2<BaseResponse<MemberListRes>>

    /**
     * 查询用户是否存在申请记录
     */
    @S55ss5ssS_2("room/member/hasApplyRecord")
    suspend fun hasApplyRecord(
        @s5SSsSSSS5_2("roomId") roomId: Long,
        @s5SSsSSSS5_2("userId") userId: Long
    ): Result2<BaseResponse<Boolean>>

    /**
     * 查询申请记录列表
     */
    @SssSSSS5_2("room/member/listApplyRecords")
    suspend fun listApplyRecords(
        @sss55SSsS5_2 request: ApplyMemberListReq
    ): Result2<BaseResponse<ApplyMemberListRes>>

    /**
     * 移除房间成员
     */
    @SssSSSS5_2("room/member/deleteByRoomIdAndUserId")
    suspend fun deleteByRoomIdAndUserId(
        @s5SSsSSSS5_2("roomId") roomId: Long,
        @s5SSsSSSS5_2("userId") userId: Long
    ): Result2<BaseResponse<Any>>

    /**
     * 申请成为房间成员
     */
    @SssSSSS5_2("room/member/apply")
    suspend fun apply(
        @s5SSsSSSS5_2("roomId") roomId: Long
    ): Result2<BaseResponse<Any>>

    /**
     * 批量审批申请记录
     */
    @SssSSSS5_2("room/member/batchApprove")
    suspend fun batchApprove(
        @sss55SSsS5_2 request: BatchApproveRequest
    ): Result2<BaseResponse<Any>>
}
