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
import platform.Result2

/**
 * Every call returns a Result2 wrapping a BaseResponse; calls typed Any? carry no payload the
 * caller reads.
 */
interface GameRoomApi {
    /**
     * 加入房间游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/join")
    suspend fun joinMelsaLor(@Body param: JoinRoomParam): Result2<BaseResponse<Any?>>

    /**
     * 获取游戏币列表接口
     */
    @ApiMethod
    @POST("gamePlatform/common/coin/config")
    suspend fun getCoinConfig(@Body param: CoinConfigParam): Result2<BaseResponse<GameBetCoinsRes?>>

    /**
     * 游戏初始化接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/init")
    suspend fun initMelsaLor(@Body param: GameConfigInfo): Result2<BaseResponse<GameConfigInfo?>>

    /**
     * 用户退出游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/player/exit")
    suspend fun exitPlayer(@Body param: ExitGameReq): Result2<BaseResponse<Any?>>

    /**
     * 游戏关闭接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/close")
    suspend fun closeMelsaLor(@Body param: GameClosetReq): Result2<BaseResponse<Any?>>

    /**
     * 游戏观众加入接口
     */
    @ApiMethod
    @POST("gamePlatform/common/audience/join")
    suspend fun joinAudience(@Body param: AudienceJoinParam): Result2<BaseResponse<GameStartNotify?>>

    /**
     * 游戏仪表盘接口
     */
    @ApiMethod
    @POST("gamePlatform/common/dashboard")
    suspend fun getDashboard(@Body param: DashboardParam): Result2<BaseResponse<GameDashboardRes?>>

    /**
     * 开始游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/start")
    suspend fun startGame(@Body param: StartGameParam): Result2<BaseResponse<GameConfigInfo?>>

    /**
     * 获取当前游戏状态，用户是否在游戏中
     */
    @ApiMethod
    @GET("gamePlatform/player/playing_game_info")
    suspend fun getPlayingGameInfo(): Result2<BaseResponse<PlayerGameInfo?>>

    /**
     * 踢人接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/kick")
    suspend fun kickPlayer(@Body param: KickParam): Result2<BaseResponse<Any?>>

    /**
     * 邀请游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/melsaLor/invite")
    suspend fun inviteToRoom(@Body param: InviteParam): Result2<BaseResponse<Any?>>

    /**
     * 观众退出游戏接口
     */
    @ApiMethod
    @POST("gamePlatform/common/audience/exit")
    suspend fun exitAudience(@Body param: AudienceExitReq): Result2<BaseResponse<Any?>>
}
