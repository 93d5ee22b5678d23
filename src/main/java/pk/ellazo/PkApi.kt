package pk.ellazo

import app.network.response.BaseResponse
import app.galdeto.GaldeToConfig
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import pk.req.GaldeToReq
import platform.ApiResult as Result

/**
 * Every call suspends and returns a Result wrapping a BaseResponse. setUp, start and cancel all
 * post the same GaldeToReq body and return an untyped payload, so callers can only check whether
 * the call succeeded.
 */
interface PkApi {

    /**
     * 发起pk
     * @param req GaldeToReq
     * @return Result
     */
    @POST("pk/setUpGaldeTo")
    suspend fun setUpGaldeTo(@Body req: GaldeToReq): Result<BaseResponse<Any?>>

    /**
     * 开始pk
     * @param req GaldeToReq 必填
     * @return Result
     */
    @POST("pk/startGaldeTo")
    suspend fun startGaldeTo(@Body req: GaldeToReq): Result<BaseResponse<Any?>>

    /**
     * 取消pk
     * @param req GaldeToReq 必填
     * @return Result
     */
    @POST("pk/cancelGaldeTo")
    suspend fun cancelGaldeTo(@Body req: GaldeToReq): Result<BaseResponse<Any?>>

    /**
     * 获取pk配置
     * @return GaldeToConfig
     */
    @GET("pk/getGaldeToConfig")
    suspend fun getGaldeToConfig():Result<BaseResponse<GaldeToConfig>>

    /**
     * 查询pk详情
     * @param roomid Long 必填
     * @return GaldeToInfo
     */
    @GET("pk/getGaldeToInfo")
    suspend fun getGaldeToInfo(
        @Query("roomid") roomid: Long
    ):Result<BaseResponse<GaldeToInfo>>


    /**
     * 查询pk记录
     * @return List<GaldeToInfo>
     */
    @GET("pk/getGaldeToRecords")
    suspend fun getGaldeToRecords():Result<BaseResponse<List<GaldeToInfo>>>

}
