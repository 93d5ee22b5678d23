package oblanex

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexMagicMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexPlayerCount
import com.lanlatix.weparty.oblanex.data.OblanexGameOverNotify
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import platform.ApiResult

/**
 * The oblanex game's view model as its screens see it: the bets of the game mode and the chosen
 * fee, the room's game it creates, and the game's end.
 */
interface IOblanexViewModel : ZalvoVoViewModelContract<OblanexGameType, OblanexGameMode, OblanexMagicMode, OblanexPlayerCount> {

    val gameOverLiveData: ObservableData<OblanexGameOverNotify>

    /** Fetches the game type's bets from the game platform; a success means [getAvailableModes] holds them. */
    fun getBetCoins(): LiveData<ApiResult<Any>>

    /** The current game mode's bets. */
    fun getAvailableModes(): List<Int>

    fun currentGameFee(): Int

    fun setGameFee(gameMode: OblanexGameMode, fee: Int)

    /** Creates the room [roomId]'s game with the chosen type, modes, player count and fee. */
    fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any>>
}
