package app.game.api

import SSs55.S55ss5ssS_2
import SSs55.s5SSsSSSS5_2
import app.network.response.BaseResponse
import com.lanlatix.weparty.webview.game.GameLaunchConfig
import platform.Result2

/**
 * 游戏配置API
 */
interface GameConfigApi {

  /**
   *  获取游戏配置
   */
  @S55ss5ssS_2("game/get_bs_config")
  suspend fun getBsConfig(@s5SSsSSSS5_2("gameId") gameId: Long): Result2<BaseResponse<GameLaunchConfig?>>
}
