package eldevia.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.ixsatec.model.EldeViaRankRes
import app.ixsatec.model.UpdateSongReq
import app.ixsatec.model.UploadMicData
import app.ixsatec.model.UploadRecordXData
import app.network.response.BaseResponse
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaEntranceRes
import com.lanlatix.weparty.module.eldevia.data.EldeViaMatchRes
import com.lanlatix.weparty.module.eldevia.data.EldeViaReadyReq
import com.lanlatix.weparty.module.eldevia.data.EldeViaReq
import com.lanlatix.weparty.module.eldevia.data.EldeViaStartReq
import com.lanlatix.weparty.module.eldevia.data.SingFinishReq
import music.model.CommonListReq
import platform.AppConfigs
import platform.ApiResult
import channel.Defaults

/**
 * Each route is a suspend call. POST routes send a JSON body, and GET routes send only query
 * parameters. getRoomMicValueStat is under "activity/" and uses the lowercase query key "roomid",
 * so keep that exact spelling. The getEldeViaEntrance defaults run on every call, so callers that
 * pass nothing send the current version, package, platform and channel. getSongPage and
 * addSongUserRecord use the same CommonListReq but return different data types.
 */
internal interface EldeViaApi {

    /**
     * 点歌更新
     */
    @POST("game/mic_grab/song/update")
    suspend fun updateSong(@Body request: UpdateSongReq): ApiResult<BaseResponse<Any>>

    /**
     * 歌曲分页列表
     */
    @POST("game/mic_grab/song/page")
    suspend fun getSongPage(@Body request: CommonListReq): ApiResult<BaseResponse<UploadMicData>>
    /**
     * 演唱结束
     */
    @POST("game/mic_grab/sing_finish")
    suspend fun finishSing(@Body request: SingFinishReq): ApiResult<BaseResponse<Any>>
    /**
     * 是否唱歌主播
     */
    @GET("game/mic_grab/song/isAnchor")
    suspend fun isSongAnchor(): ApiResult<BaseResponse<Boolean>>

    /**
     * 抢麦准备
     */
    @POST("game/mic_grab/ready")
    suspend fun readyEldeVia(@Body request: EldeViaReadyReq): ApiResult<BaseResponse<Any>>

    /**
     * 加入准备抢麦
     */
    @POST("game/mic_grab")
    suspend fun joinEldeVia(@Body request: EldeViaReq): ApiResult<BaseResponse<Any>>

    /**
     * 开始抢麦
     */
    @POST("game/mic_grab/start")
    suspend fun startEldeViaGame(@Body request: EldeViaStartReq): ApiResult<BaseResponse<Any>>

    /**
     * 抢麦排行榜
     */
    @GET("activity/getRoomMicValueStat")
    suspend fun getRoomMicValueStat(
        @Query("roomid") roomId: Long,
        @Query("statId") statId: String
    ): ApiResult<BaseResponse<EldeViaRankRes>>

    /**
     * 用户点歌记录
     */
    @POST("game/mic_grab/song/userAddRecord")
    suspend fun addSongUserRecord(@Body request: CommonListReq): ApiResult<BaseResponse<UploadRecordXData>>

    /**
     * 入口
     */
    @GET("match/mic_grab/switch")
    suspend fun getEldeViaEntrance(
        @Query("versionCode") versionCode: Int = AppVersionInfo.getVersionCode().toInt(),
        @Query("platform") platform: String = AppConfigs.platform(),
        @Query("packageName") packageName: String = AppVersionInfo.getPackageName(),
        @Query("channel") channel: String = Defaults.getChannel(),
    ): ApiResult<BaseResponse<EldeViaEntranceRes>>

    /**
     * 匹配
     */
    @GET("match/mic_grab")
    suspend fun getEldeViaMatch(): ApiResult<BaseResponse<EldeViaMatchRes>>
}
