package com.lanlatix.weparty.zalvovo.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoData
import model.GameInfo
import platform.Result2 as Result

/**
 * The type parameters let each game supply its own mode, magic-mode and player-count types. The
 * game status and result streams come from GameDataSource.
 */
interface ZalvoVoViewModelContract<GameType, GameMode, MagicMode, PlayerCount> : GameDataSource {

    fun getGameInfo(gameId: Long): LiveData<Result<GameInfo>>

    fun getGameInfoData(): ObservableData<GameInfo>

    fun getGameMode(): GameMode

    fun getPlayerCount(): PlayerCount

    fun getCurrentIndex(): Int

    fun getIndexList(): List<Int>

    fun getGameModeData(): ObservableData<GameMode>

    fun getMagicModeData(): ObservableData<MagicMode>

    fun getGameInfoChangeData(): ObservableData<GameInfo>

    fun getGameToNativeInfoData(): ObservableData<GameToNativeInfoData>

    fun getGameType(): GameType

    fun getMagicMode(): MagicMode

    fun buildText(value: Int, mode: Int?, count: Int?): String

    /**
     * Unlike setGameMode, this also carries the index of the chosen entry, which corresponds to
     * getCurrentIndex and getIndexList.
     */
    fun updateGameMode(gameMode: GameMode, index: Int)

    fun setGameMode(visibleMode: GameMode)

    fun setPlayerCount(playerCount: PlayerCount)

    fun setGameType(gameType: GameType)

    fun setMagicMode(magicMode: MagicMode)

}
