package com.lanlatix.weparty.zalvovo.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoData
import gamemodel.NodeData
import model.BubbleAnchor
import platform.ApiResult

/**
 * The type parameters let each game supply its own mode, magic-mode and player-count types. Each
 * game's own view model interface (the domino, ludo, ralsatra and UNO ones) adds what only it has.
 */
interface ZalvoVoViewModelContract<GameType, GameMode, MagicMode, PlayerCount> {

    fun getGameMode(): GameMode

    val playerCount: PlayerCount

    val gameModeData: ObservableData<GameMode>

    val magicModeData: ObservableData<MagicMode>

    val nativeInfoData: ObservableData<GameToNativeInfoData>

    val gameType: GameType

    fun getMagicMode(): MagicMode

    fun setGameMode(visibleMode: GameMode)

    fun setPlayerCount(playerCount: PlayerCount)

    fun setGameType(gameType: GameType)

    /** Where the game's emotion button is, each time the game lays it out. */
    val anchorUpdates: LiveData<NodeData>

    /** Where the game shows player [uid]'s avatar, which the player's bubbles are placed by. */
    fun anchorOf(uid: Long): LiveData<ApiResult<BubbleAnchor>>

}
