package app.setting.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import platform.Result2
import app.network.response.BaseResponse
import setting.model.RegionRes
import setting.model.ChangeRegionReq

interface RoomRegionApi {

    /**
     * 房间列表地区配置
     */
    @GET("config/getRoomListRegion")
    suspend fun getRoomListRegion(): Result2<BaseResponse<RegionRes>>

    /**
     * 国家/地区列表
     */
    @GET("country/getRegionList")
    suspend fun getRegionList(): Result2<BaseResponse<List<String>>>

    /**
     * Posts the chosen region as the body; candidate regions come as plain strings from
     * getRegionList.
     */
    @POST("config/setRoomListRegion")
    suspend fun setRoomListRegion(@Body req: ChangeRegionReq): Result2<BaseResponse<Boolean>>
}
