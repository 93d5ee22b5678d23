/*
 * Declares the Retrofit calls for a room's roulette round: fetch, create and join. All three
 * suspend and return an ApiResult wrapping the server's response around a RouletteGameInfo. They
 * share one JSON request body.
 */
package com.lanlatix.weparty.game.roulette.api

import app.game.data.RouletteGameInfo
import app.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A room's roulette round: opened by the room's owner with its bet and players, joined by betting. */
interface RouletteApi {
    /**
     * The room id goes as the roomId query parameter.
     */
    @GET("roulette/getGameInfo")
    suspend fun getGameInfo(@Query("roomId") roomId: Long): ApiResult<BaseResponse<RouletteGameInfo>>

    /**
     * Sends roomId, betCoins and maxPlayers in the body.
     */
    @POST("roulette/create")
    suspend fun create(@Body req: RouletteReq): ApiResult<BaseResponse<RouletteGameInfo>>

    /**
     * The view model sends this with only roomId set, so betCoins and maxPlayers go as 0.
     */
    @POST("roulette/join")
    suspend fun join(@Body req: RouletteReq): ApiResult<BaseResponse<RouletteGameInfo>>
}

/**
 * One body serves both create and join. The 0 defaults let join leave the bet and the player count
 * unset.
 */
data class RouletteReq(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("betCoins") val betCoins: Int = 0,
    @SerializedName("maxPlayers") val maxPlayers: Int = 0,
)
