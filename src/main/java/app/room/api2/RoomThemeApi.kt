package app.room.api2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.network.response.BaseResponse
import com.lanlatix.weparty.theme.data.ThemeInfo
import platform.ApiResult
import request.ThemeRequest
import request.ThemeStatusRequest

/**
 * Every call wraps a BaseResponse in ApiResult; deleteRoomTheme sends the bare id as its request
 * body.
 */
interface RoomThemeApi {

    /** 新增主题，返回主题列表 */
    @POST("room/addRoomTheme")
    suspend fun addRoomTheme(
        @Body req: ThemeRequest
    ): ApiResult<BaseResponse<List<ThemeInfo>>>

    /** 删除主题 */
    @POST("room/delRoomTheme")
    suspend fun deleteRoomTheme(
        @Body id: Long
    ): ApiResult<BaseResponse<Any>>

    /** 获取房间主题列表 */
    @GET("room/roomThemes")
    suspend fun getRoomThemes(): ApiResult<BaseResponse<List<ThemeInfo>>>

    /** 更新主题 */
    @POST("room/updateRoomTheme")
    suspend fun updateRoomTheme(
        @Body req: ThemeStatusRequest
    ): ApiResult<BaseResponse<Boolean>>
}
