/*
 * Extends ZalvoVoViewModelContract, bound to the Ludo type, mode, magic mode and player-count
 * classes, and adds two Ludo members: an observable game state that may be null, and per-room
 * LiveData of ApiResult that callers observe for room information.
 */
package app.ludo

import ludogame.LudoGameState

import androidx.lifecycle.LiveData

import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoMagicMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoPlayerCount

import platform.ApiResult

interface LudoGameViewModel : ZalvoVoViewModelContract<LudoGameType, LudoGameMode, LudoMagicMode, LudoPlayerCount> {

    /**
     * 游戏状态
     */
    val gameStateLiveData: ObservableData<LudoGameState?>

    /**
     * 监听房间信息
     */
    fun observeRoomInfo(roomId: Long): LiveData<ApiResult<Any>>
}
