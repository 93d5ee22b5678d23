package com.lanlatix.weparty.module.weldadex.uno

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import platform.Result2
import viewmodel.SessionInfo

/**
 * The UNO game module: its results and the view model of a game screen.
 */
interface IUnoService : BaseService<IUnoService> {
    suspend fun fetchGameResult(gameId: String, roomId: Long): Result2<Any>

    /** The owner's UNO view model; null while the module is not loaded. */
    fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo?
}
