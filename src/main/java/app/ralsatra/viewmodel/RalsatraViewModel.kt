package app.ralsatra.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraMagicMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraPlayerCount
import platform.ApiResult
import gamestate.UiState as RoomUiState

/**
 * Ralsatra version of the cocos game view model, fixing its type, mode, magic-mode and player-count
 * parameters.
 */
interface RalsatraViewModel : ZalvoVoViewModelContract<RalsatraGameType, RalsatraGameMode, RalsatraMagicMode, RalsatraPlayerCount> {
    /**
     * Creates the room's ralsatra game; the result comes through the returned holder.
     */
    fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any>>
    val stateLiveData: ObservableData<RoomUiState>
}
