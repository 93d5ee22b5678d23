/*
 * Domino game view model contract: it extends the shared game view model contract typed with
 * domino type, mode, magic mode and player count, and also acts as a GameDataSource. Game info is
 * fetched per id as ApiResult LiveData, while current and changed game info and the UI state are
 * exposed as ObservableData.
 */
package weldadex.domino

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.domino.data.DominoMagicMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoPlayerCount
import com.lanlatix.weparty.zalvovo.viewmodel.GameDataSource
import gamestate.UiState
import model.GameInfo
import platform.ApiResult

interface IDominoViewModel : ZalvoVoViewModelContract<
        DominoGameType,
        DominoGameMode,
        DominoMagicMode,
        DominoPlayerCount>, GameDataSource {

    fun getGameInfo(gameId: Long): LiveData<ApiResult<GameInfo>>

    fun getGameInfoData(): ObservableData<GameInfo>

    fun getCurrentIndex(): Int

    fun getIndexList(): List<Int>

    fun getGameInfoChangeData(): ObservableData<GameInfo>

    fun buildText(value: Int, mode: Int?, count: Int?): String

    fun updateGameMode(gameMode: DominoGameMode, index: Int)

    fun setMagicMode(magicMode: DominoMagicMode)

    /**
     * State loading reports success or failure through ApiResult with an untyped payload.
     */
    fun loadGameState(gameId: Long): LiveData<ApiResult<Any?>>

    fun gameLiveData(): ObservableData<UiState>
}
