package app.melsalor

import SSs55.S55ss5ssS_2
import SSs55.S5sSss5Ss5_2
import SSs55.SssSSSS5_2
import SSs55.sss55SSsS5_2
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
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/melsaLor/join")
    suspend fun joinMelsaLor(@sss55SSsS5_2 param: JoinRoomParam): Result2<BaseResponse<Any?>>

    /**
     * 获取游戏币列表接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/coin/config")
    suspend fun getCoinConfig(@sss55SSsS5_2 param: CoinConfigParam): Result2<BaseResponse<GameBetCoinsRes?>>

    /**
     * 游戏初始化接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/melsaLor/init")
    suspend fun initMelsaLor(@sss55SSsS5_2 param: GameConfigInfo): Result2<BaseResponse<GameConfigInfo?>>

    /**
     * 用户退出游戏接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/player/exit")
    suspend fun exitPlayer(@sss55SSsS5_2 param: ExitGameReq): Result2<BaseResponse<Any?>>

    /**
     * 游戏关闭接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/melsaLor/close")
    suspend fun closeMelsaLor(@sss55SSsS5_2 param: GameClosetReq): Result2<BaseResponse<Any?>>

    /**
     * 游戏观众加入接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/audience/join")
    suspend fun joinAudience(@sss55SSsS5_2 param: AudienceJoinParam): Result2<BaseResponse<GameStartNotify?>>

    /**
     * 游戏仪表盘接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/dashboard")
    suspend fun getDashboard(@sss55SSsS5_2 param: DashboardParam): Result2<BaseResponse<GameDashboardRes?>>

    /**
     * 开始游戏接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/start")
    suspend fun startGame(@sss55SSsS5_2 param: StartGameParam): Result2<BaseResponse<GameConfigInfo?>>

    /**
     * 获取当前游戏状态，用户是否在游戏中
     */
    @S5sSss5Ss5_2
    @S55ss5ssS_2("gamePlatform/player/playing_game_info")
    suspend fun getPlayingGameInfo(): Result2<BaseResponse<PlayerGameInfo?>>

    /**
     * 踢人接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/melsaLor/kick")
    suspend fun kickPlayer(@sss55SSsS5_2 param: KickParam): Result2<BaseResponse<Any?>>

    /**
     * 邀请游戏接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/melsaLor/invite")
    suspend fun inviteToRoom(@sss55SSsS5_2 param: InviteParam): Result2<BaseResponse<Any?>>

    /**
     * 观众退出游戏接口
     */
    @S5sSss5Ss5_2
    @SssSSSS5_2("gamePlatform/common/audience/exit")
    suspend fun exitAudience(@sss55SSsS5_2 param: AudienceExitReq): Result2<BaseResponse<Any?>>
}
