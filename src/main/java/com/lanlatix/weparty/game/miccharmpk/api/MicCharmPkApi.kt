package com.lanlatix.weparty.game.miccharmpk.api

import app.game.data.MicCharmPkInfo
import app.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.game.data.MicCharmPKResult
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The mic charm PK of a room (by its owner's uid): started for a length in seconds, its scores and its results. */
interface MicCharmPkApi {
    @POST("micCharmPk/start")
    suspend fun start(@Body req: MicCharmPkReq): ApiResult<BaseResponse<MicCharmPkInfo>>

    @POST("micCharmPk/close")
    suspend fun close(@Body req: MicCharmPkReq): ApiResult<BaseResponse<Any?>>

    @GET("micCharmPk/info")
    suspend fun info(@Query("roomId") roomId: Long): ApiResult<BaseResponse<MicCharmPkInfo>>

    @GET("micCharmPk/result")
    suspend fun result(@Query("roomId") roomId: Long): ApiResult<BaseResponse<ArrayList<MicCharmPKResult>>>
}

data class MicCharmPkReq(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("duration") val duration: Long = 0,
)
