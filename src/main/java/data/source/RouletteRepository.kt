package data.source

import androidx.lifecycle.LiveData
import app.game.data.RouletteConfig
import app.game.data.RouletteGameInfo
import app.game.data.RouletteRefundNotify
import com.lanlatix.weparty.module.game.data.RouletteRoomOwnerRebateNotify
import com.lanlatix.weparty.module.game.data.RouletteWinnerResultNotify
import platform.ApiResult

/**
 * Roulette streams. Payloads are nullable, so observers must handle null values.
 */
interface RouletteRepository {
    fun observeRouletteState(): LiveData<RouletteRefundNotify?>
    fun observeRouletteWinner(): LiveData<RouletteWinnerResultNotify?>
    /**
     * Records for one id. ApiResult keeps a failed load apart from a null game info.
     */
    fun observeRouletteRecords(id: Long): LiveData<ApiResult<RouletteGameInfo?>>
    fun observeRouletteConfig(): LiveData<RouletteConfig?>
    fun observeRouletteRebate(): LiveData<RouletteRoomOwnerRebateNotify?>
}
