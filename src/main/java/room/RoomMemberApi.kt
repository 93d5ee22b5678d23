package room

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import app.network.response.BaseResponse
import platform.ApiResult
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
    @GET("room/member/isRoomMember")
    suspend fun isRoomMember(
        @Query("roomId") roomId: Long,
        @Query("userId") userId: Long
    ): ApiResult<BaseResponse<Boolean>>

    /**
     * 查询房间成员列表
     */
    @POST("room/member/listMembers")
    suspend fun listMembers(
        @Body request: MemberListReq
    ): ApiResult<BaseResponse<MemberListRes>>

    /**
     * 查询用户是否存在申请记录
     */
    @GET("room/member/hasApplyRecord")
    suspend fun hasApplyRecord(
        @Query("roomId") roomId: Long,
        @Query("userId") userId: Long
    ): ApiResult<BaseResponse<Boolean>>

    /**
     * 查询申请记录列表
     */
    @POST("room/member/listApplyRecords")
    suspend fun listApplyRecords(
        @Body request: ApplyMemberListReq
    ): ApiResult<BaseResponse<ApplyMemberListRes>>

    /**
     * 移除房间成员
     */
    @POST("room/member/deleteByRoomIdAndUserId")
    suspend fun deleteByRoomIdAndUserId(
        @Query("roomId") roomId: Long,
        @Query("userId") userId: Long
    ): ApiResult<BaseResponse<Any>>

    /**
     * 申请成为房间成员
     */
    @POST("room/member/apply")
    suspend fun apply(
        @Query("roomId") roomId: Long
    ): ApiResult<BaseResponse<Any>>

    /**
     * 批量审批申请记录
     */
    @POST("room/member/batchApprove")
    suspend fun batchApprove(
        @Body request: BatchApproveRequest
    ): ApiResult<BaseResponse<Any>>
}
