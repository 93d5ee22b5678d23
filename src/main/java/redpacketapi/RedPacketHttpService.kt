/*
 * Declares the Retrofit calls for a room's coin red packets: the room's packet list, sending,
 * grabbing, a packet's grab records, and the history. Each call is a suspending POST that takes
 * its own request type as the body. Each returns an ApiResult wrapping the server's BaseResponse,
 * so callers branch on Success or Failure rather than reading a bare body.
 */
package redpacketapi

import app.network.response.BaseResponse
import app.redpacket.GetRedPacketGrabRecordReq
import app.redpacket.GetRedPacketGrabRecordRes
import app.redpacket.GetRedPacketHistoryReq
import app.redpacket.GetRedPacketHistoryRes
import app.redpacket.GetRoomRedPacketReq
import app.redpacket.GetRoomRedPacketRes
import app.redpacket.GrabRedPacketReq
import app.redpacket.GrabRedPacketRes
import app.redpacket.SendRedPacketReq
import app.redpacket.SendRedPacketRes
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The server calls of a room's coin red packets: the room's queue, sending, grabbing, records. */
interface RedPacketHttpService {

    @POST("redpacket/room_redpackets")
    suspend fun getRoomRedPacket(@Body req: GetRoomRedPacketReq): ApiResult<BaseResponse<GetRoomRedPacketRes>>

    @POST("redpacket/send")
    suspend fun sendRedPacket(@Body req: SendRedPacketReq): ApiResult<BaseResponse<SendRedPacketRes>>

    @POST("redpacket/grab")
    suspend fun grabRedPacket(@Body req: GrabRedPacketReq): ApiResult<BaseResponse<GrabRedPacketRes>>

    @POST("redpacket/grab_records")
    suspend fun getGrabRecord(@Body req: GetRedPacketGrabRecordReq): ApiResult<BaseResponse<GetRedPacketGrabRecordRes>>

    @POST("redpacket/history")
    suspend fun getRedPacketHistory(@Body req: GetRedPacketHistoryReq): ApiResult<BaseResponse<GetRedPacketHistoryRes>>
}
