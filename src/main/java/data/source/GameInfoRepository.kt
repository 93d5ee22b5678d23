/*
 * Declares the game data sources as LiveData streams: the game list and slot configs arrive as
 * ApiResult around BaseResponse, a global config comes as a Boolean paired with a
 * GameVersionConfig, and show configs come as a map keyed by Int.
 */
package data.source

import androidx.lifecycle.LiveData
import app.game.data.GameShowConfig
import app.game.data.LuckyFruitShowRes
import app.game.data.SlotConfigInfo
import app.network.response.BaseResponse
import com.lanlatix.weparty.config.GameVersionConfig
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.game.data.GameType
import platform.ApiResult

interface GameInfoRepository {
    fun observeGameList(): LiveData<ApiResult<BaseResponse<LuckyFruitShowRes>>>
    /**
     * The GameVersionConfig in the Pair is nullable, so a result can carry the Boolean with no
     * config.
     */
    fun observeGlobalConfig(configType: GlobalConfigType): LiveData<Pair<Boolean, GameVersionConfig?>>
    fun observeGameConfigs(): LiveData<ApiResult<BaseResponse<SlotConfigInfo>>>
    fun observeGameInfos(game: List<Int>): LiveData<Map<Int, GameShowConfig>>
    /**
     * ApiResult lets a failed lookup be told apart from a plain false.
     */
    fun observeGameEnabled(type: GameType): LiveData<ApiResult<Boolean>>
}
