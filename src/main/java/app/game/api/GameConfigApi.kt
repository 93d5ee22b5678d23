package app.game.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.network.response.BaseResponse
import com.lanlatix.weparty.webview.game.GameLaunchConfig
import platform.ApiResult

/**
 * 游戏配置API
 */
interface GameConfigApi {

  /**
   *  获取游戏配置
   */
  @GET("game/get_bs_config")
  suspend fun getBsConfig(@Query("gameId") gameId: Long): ApiResult<BaseResponse<GameLaunchConfig?>>
}
