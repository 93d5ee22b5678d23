/*
 * Declares the room endpoints as a Retrofit service, and each suspend method maps to one path
 * under room/. POST methods send a single request object as their @Body. GET methods send their
 * arguments as @Query parameters, and Retrofit leaves out a null one such as getRoomList's
 * familyId. Every method returns an ApiResult wrapping a BaseResponse whose type argument is the
 * payload, and Any marks the calls whose payload has no class.
 */
package app.billing.room

import app.network.response.BaseResponse
import app.room.notify.GetRoomsInfoRes
import chat.content.ChatMessageBinding
import chat.content.ChatOperateRes
import chat.content.LazyFactory
import com.lanlatix.weparty.module.room.data.RoomMicModeInfo
import com.lanlatix.weparty.module.room.data.RoomUserMicStatusReq
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import room.protocol.AddRoomAdminReq
import room.protocol.CreateRoomReq
import room.protocol.CreateRoomRes
import room.protocol.DelRoomAdminReq
import room.protocol.GetRoomListRes
import room.protocol.GetVipMicConfigInfoRes
import room.protocol.KickOutRoomReq
import room.protocol.KickOutRoomRes
import room.protocol.RoomConfigMsgReq
import room.protocol.RoomMembersRes
import room.protocol.SuperMicConfigRes
import room.protocol.UpdateVipMicConfigReq
import roomdata.RoomInfoReq
import room.protocol.RoomUpdateReq
import roomproto.RoomListReq
import roomproto.RoomListRes

/**
 * The room's HTTP calls (the socket's are in RoomService).
 */
interface RoomHttpService {

    /**
     * The created room comes back as the CreateRoomRes payload.
     */
    @POST("room/createRoom")
    suspend fun createRoom(@Body req: CreateRoomReq): ApiResult<BaseResponse<CreateRoomRes>>

    /**
     * The room to read is named in the RoomInfoReq body, and its info comes back as
     * GetRoomsInfoRes.
     */
    @POST("room/getRoomInfo")
    suspend fun getRoomInfo(@Body req: RoomInfoReq): ApiResult<BaseResponse<GetRoomsInfoRes>>

    /**
     * A page of the room list of [type] from [page] (the offset the server gave last), with the
     * rooms' info when [withRoomInfo], else only their ids.
     */
    @GET("room/getRoomList")
    suspend fun getRoomList(
        @Query("type") type: Int,
        @Query("offset") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("countryCode") countryCode: String = "",
        @Query("withRoomInfo") withRoomInfo: Boolean = false,
        @Query("familyId") familyId: Long? = null,
        @Query("withFamily") withFamily: Boolean = false
    ): ApiResult<BaseResponse<GetRoomListRes>>

    /**
     * Takes its paging and filters in a RoomListReq body, where getRoomList sends them as query
     * parameters, and it replies with RoomListRes.
     */
    @POST("room/fetchRoomList")
    suspend fun fetchRoomList(@Body req: RoomListReq): ApiResult<BaseResponse<RoomListRes>>

    @POST("room/setRoomConfig")
    suspend fun setRoomConfig(@Body req: RoomConfigMsgReq): ApiResult<BaseResponse<Any>>

    /** Changes the joined room's name, notice, cover or password (the fields that are set). */
    @POST("room/updateRoomInfo")
    suspend fun updateRoomInfo(@Body req: RoomUpdateReq): ApiResult<BaseResponse<Any>>

    @POST("room/setMicMode")
    suspend fun setRoomMicMode(@Body req: RoomMicModeInfo): ApiResult<BaseResponse<Any>>

    /**
     * Reads the VIP mic config, which updateVipMicConfig below writes back with an
     * UpdateVipMicConfigReq.
     */
    @GET("room/getVipMicConfig")
    suspend fun getVipMicConfig(): ApiResult<BaseResponse<GetVipMicConfigInfoRes>>

    @POST("room/updateVipMicConfig")
    suspend fun updateVipMicConfig(@Body req: UpdateVipMicConfigReq): ApiResult<BaseResponse<Any>>

    /**
     * Takes no arguments and replies with a SuperMicConfigRes.
     */
    @GET("room/isSuperMicOpen")
    suspend fun isSuperMicOpen(): ApiResult<BaseResponse<SuperMicConfigRes>>

    @POST("room/chatOperate")
    suspend fun chatOperate(@Body req: LazyFactory): ApiResult<BaseResponse<ChatOperateRes>>

    @POST("room/checkImage")
    suspend fun checkImage(@Body req: ChatMessageBinding): ApiResult<BaseResponse<Any>>

    @POST("room/updateMicStatus")
    suspend fun updateMicStatus(@Body req: RoomUserMicStatusReq): ApiResult<BaseResponse<Any>>

    /**
     * Sends the AddRoomAdminReq to room/addAdmin, and fetchStatus below sends a DelRoomAdminReq to
     * room/delAdmin.
     */
    @POST("room/addAdmin")
    suspend fun fetchRoomRole(@Body req: AddRoomAdminReq): ApiResult<BaseResponse<Any>>

    @POST("room/delAdmin")
    suspend fun fetchStatus(@Body req: DelRoomAdminReq): ApiResult<BaseResponse<Any>>

    /**
     * Both this and fetchRankBoard take the room id as a query parameter and reply with
     * RoomMembersRes, but fetchRankBoard reads room/getRankBoardMembers.
     */
    @GET("room/getMembers")
    suspend fun fetchMembers(@Query("roomId") roomId: Long): ApiResult<BaseResponse<RoomMembersRes>>

    @GET("room/getRankBoardMembers")
    suspend fun fetchRankBoard(@Query("roomId") roomId: Long): ApiResult<BaseResponse<RoomMembersRes>>

    /**
     * The reply carries a KickOutRoomRes, whereas the config, mic and admin POSTs above type their
     * payload as Any.
     */
    @POST("room/kickOut")
    suspend fun kickOut(@Body req: KickOutRoomReq): ApiResult<BaseResponse<KickOutRoomRes>>
}
