/*
 * Declares room operations for an API client: reading mic seats, operating mics, sending public
 * text, and leaving or joining a room. Each suspend method sends its request object as the body
 * under the key given by @Uri and returns an ApiResult wrapping a BaseResponse.
 */
package app.billing.room

import http.ApiMethod
import retrofit2.http.Body
import app.network.response.BaseResponse
import com.lanlatix.frame.network.socket.annotation.Uri
import platform.ApiResult
import room.protocol.GetMicSeatsReq
import room.protocol.JoinRoomRes
import room.protocol.MicOperateReq
import room.protocol.MicSeatsInfoRes
import room.protocol.SendPublicMessageReq
import room.protocol.SocketJoinRoomReq
import room.protocol.SocketLevelRoomReq

interface RoomService {

    @ApiMethod
    @Uri("MIC_GET_REQUEST")
    suspend fun getMicSeats(@Body req: GetMicSeatsReq): ApiResult<BaseResponse<MicSeatsInfoRes>>

    @ApiMethod
    @Uri("MIC_REQUEST")
    suspend fun micOperate(@Body req: MicOperateReq): ApiResult<BaseResponse<Any>>

    @ApiMethod
    @Uri("TEXT_REQUEST")
    suspend fun sendTextMessage(@Body req: SendPublicMessageReq): ApiResult<BaseResponse<Any>>

    @ApiMethod
    @Uri("LEAVEROOM")
    suspend fun leaveRoom(@Body req: SocketLevelRoomReq): ApiResult<BaseResponse<Any>>

    /**
     * Only joinRoom and getMicSeats declare a typed payload; the other three use Any.
     */
    @ApiMethod
    @Uri("JOINROOM")
    suspend fun joinRoom(@Body req: SocketJoinRoomReq): ApiResult<BaseResponse<JoinRoomRes>>
}
