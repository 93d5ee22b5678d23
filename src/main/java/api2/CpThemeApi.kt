/*
 * Declares Retrofit suspend endpoints for room themes. A POST updates the selected theme, and a
 * parameterless GET returns the ThemeInfo list.
 */
package api2

import retrofit2.http.GET
import retrofit2.http.POST
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CpRoomThemeRequest
import com.lanlatix.weparty.theme.data.ThemeInfo
import retrofit2.http.Body

/**
 * CP主题相关接口
 */
interface CpThemeApi {

    @POST("user/updateCpRoomTheme")
    suspend fun updateCpRoomTheme(@Body request: CpRoomThemeRequest): ApiResult<BaseResponse<Any>>

    @GET("user/getCpRoomThemes")
    suspend fun getCpRoomThemes(): ApiResult<BaseResponse<List<ThemeInfo>>>
}
