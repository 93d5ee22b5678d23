package app.room.api2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.network.response.BaseResponse
import com.lanlatix.weparty.theme.data.ThemeInfo
import platform.Result2
import request.ThemeRequest
import request.ThemeStatusRequest

/**
 * Every call wraps a BaseResponse in Result2; deleteRoomTheme sends the bare id as its request
 * body.
 */
interface RoomThemeApi {

    /** 新增主题，返回主题列表 */
    @POST("room/addRoomTheme")
    suspend fun addRoomTheme(
        @Body req: ThemeRequest
    ): Result2<BaseResponse<List<ThemeInfo>>>

    /** 删除主题 */
    @POST("room/delRoomTheme")
    suspend fun deleteRoomTheme(
        @Body id: Long
    ): Result2<BaseResponse<Any>>

    /** 获取房间主题列表 */
    @GET("room/roomThemes")
    suspend fun getRoomThemes(): Result2<BaseResponse<List<ThemeInfo>>>

    /** 更新主题 */
    @POST("room/updateRoomTheme")
    suspend fun updateRoomTheme(
        @Body req: ThemeStatusRequest
    ): Result2<BaseResponse<Boolean>>
}
