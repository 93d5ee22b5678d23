/*
 * Retrofit declarations for medal and nameplate data: nameplate details and updates, a user's
 * medal wall, and common messages filtered by type and status.
 */
package app.medal.net

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.module.nameplate.model.NameplateInfo
import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import medal.model.HistoryMedalRes as HistoryMedalPage
import platform.ApiResult
import request.NameplateRequest

/**
 * Every call suspends and returns ApiResult around BaseResponse, so callers unwrap both layers.
 */
interface MedalService {
    /**
     * Retrofit leaves a null uid or ids out of the query string.
     */
    @GET("config/medal/getNameplateDetails")
    @ApiMethod
    suspend fun getNameplateDetails(@Query("uid") uid: Long?, @Query("ids") ids: Long?): ApiResult<BaseResponse<List<Nameplate>>>

    /**
     * The request object is serialized into the body by the Retrofit instance's converter.
     */
    @POST("config/medal/updateUserNameplate")
    suspend fun updateUserNameplate(@Body request: NameplateRequest): ApiResult<BaseResponse<Any>>

    /**
     * A List query parameter repeats once per element, for example messageTypes=1&messageTypes=2.
     */
    @GET("im/commonMessage/getListByTypes")
    suspend fun getCommonMessagesByTypes(
        @Query("messageTypes") messageTypes: List<Int>,
        @Query("status") status: Int
    ): ApiResult<BaseResponse<HistoryMedalPage>>


    @GET("config/medal/getUserNewMedalsWall")
    suspend fun getUserNewMedalsWall(@Query("uid") uid: Long?, @Query("pageType") pageType: Int): ApiResult<BaseResponse<NameplateInfo>>
}
