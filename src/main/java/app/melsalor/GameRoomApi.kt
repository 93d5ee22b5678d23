package app.melsalor

import retrofit2.http.GET
import http.ApiMethod
import retrofit2.http.POST
import retrofit2.http.Body
import app.zalvovo.model.AudienceExitReq
import app.zalvovo.model.AudienceJoinParam
import app.zalvovo.model.CoinConfigParam
import app.zalvovo.model.DashboardParam
import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.GameBetCoinsRes
import app.zalvovo.model.GameClosetReq
import app.zalvovo.model.GameDashboardRes
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.InviteParam
import app.zalvovo.model.JoinRoomParam
import app.zalvovo.model.KickParam
import app.zalvovo.model.StartGameParam
import app.network.response.BaseResponse
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.PlayerGameInfo
import platform.ApiResult

/**
 * Every call returns a ApiResult wrapping a BaseResponse; calls typed Any? carry no payload the
 * caller reads.
 */
interface GameRoomApi {
    /**
     * 加入房间游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/join")
    suspend fun joinMelsaLor(@Body param: JoinRoomParam): ApiResult<BaseResponse<Any?>>

    /**
     * 获取游戏币列表接口
     */
    @ApiMethod
    @POST("gamePlatform/common/coin/config")
    suspend fun getCoinConfig(@Body param: CoinConfigParam): ApiResult<BaseResponse<GameBetCoinsRes?>>

    /**
     * 游戏初始化接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/init")
    suspend fun initMelsaLor(@Body param: GameConfigInfo): ApiResult<BaseResponse<GameConfigInfo?>>

    /**
     * 用户退出游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/player/exit")
    suspend fun exitPlayer(@Body param: ExitGameReq): ApiResult<BaseResponse<Any?>>

    /**
     * 游戏关闭接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/close")
    suspend fun closeMelsaLor(@Body param: GameClosetReq): ApiResult<BaseResponse<Any?>>

    /**
     * 游戏观众加入接口
     */
    @ApiMethod
    @POST("gamePlatform/common/audience/join")
    suspend fun joinAudience(@Body param: AudienceJoinParam): ApiResult<BaseResponse<GameStartNotify?>>

    /**
     * 游戏仪表盘接口
     */
    @ApiMethod
    @POST("gamePlatform/common/dashboard")
    suspend fun getDashboard(@Body param: DashboardParam): ApiResult<BaseResponse<GameDashboardRes?>>

    /**
     * 开始游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/start")
    suspend fun startGame(@Body param: StartGameParam): ApiResult<BaseResponse<GameConfigInfo?>>

    /**
     * 获取当前游戏状态，用户是否在游戏中
     */
    @ApiMethod
    @GET("gamePlatform/player/playing_game_info")
    suspend fun getPlayingGameInfo(): ApiResult<BaseResponse<PlayerGameInfo?>>

    /**
     * 踢人接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/kick")
    suspend fun kickPlayer(@Body param: KickParam): ApiResult<BaseResponse<Any?>>

    /**
     * 邀请游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/invite")
    suspend fun inviteToRoom(@Body param: InviteParam): ApiResult<BaseResponse<Any?>>

    /**
     * 观众退出游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/audience/exit")
    suspend fun exitAudience(@Body param: AudienceExitReq): ApiResult<BaseResponse<Any?>>
}
