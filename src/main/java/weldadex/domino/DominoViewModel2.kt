package weldadex.domino

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.domino.data.DominoMagicMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoPlayerCount
import gamestate.UiState
import platform.Result2

/**
 * The type arguments are domino game type, mode, magic mode and player count, in that order.
 */
interface DominoViewModel2 : ZalvoVoViewModelContract<
        DominoGameType,
        DominoGameMode,
        DominoMagicMode,
        DominoPlayerCount> {

    /**
     * The loaded state comes back as Any?, so callers must cast it themselves.
     */
    fun loadGameState(gameId: Long): LiveData<Result2<Any?>>

    fun gameLiveData(): ObservableData<UiState>
}
