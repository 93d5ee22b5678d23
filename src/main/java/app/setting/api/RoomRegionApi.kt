/*
 * Retrofit suspend endpoints for the room-list region setting: read the current setting, fetch the
 * available regions as plain strings, and set a new one.
 */
package app.setting.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import platform.ApiResult
import app.network.response.BaseResponse
import setting.model.RegionRes
import setting.model.ChangeRegionReq

interface RoomRegionApi {

    /**
     * 房间列表地区配置
     */
    @GET("config/getRoomListRegion")
    suspend fun getRoomListRegion(): ApiResult<BaseResponse<RegionRes>>

    /**
     * 国家/地区列表
     */
    @GET("country/getRegionList")
    suspend fun getRegionList(): ApiResult<BaseResponse<List<String>>>

    /**
     * Posts a ChangeRegionReq as the body to store the chosen region and yields a Boolean payload.
     */
    @POST("config/setRoomListRegion")
    suspend fun setRoomListRegion(@Body req: ChangeRegionReq): ApiResult<BaseResponse<Boolean>>
}
