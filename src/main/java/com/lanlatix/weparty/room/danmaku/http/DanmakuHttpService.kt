package com.lanlatix.weparty.room.danmaku.http

import app.danmaku2.DanmakuInfo
import app.danmaku2.DanmakuSendReq
import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The room danmaku's HTTP calls: the user's danmaku left to send, and a danmaku sent to a room. */
interface DanmakuHttpService {
    @GET("room/danmaku/info")
    suspend fun getDanmakuInfo(): ApiResult<BaseResponse<DanmakuInfo>>

    @POST("room/danmaku/send")
    suspend fun sendDanmaku(@Body req: DanmakuSendReq): ApiResult<BaseResponse<Any>>
}
