package com.lanlatix.weparty.module.weldadex.uno

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import platform.ApiResult
import viewmodel.SessionInfo

/** The UNO module's service: a screen's UNO view model, and leaving a game. */
interface IUnoService : BaseService<IUnoService> {
    suspend fun fetchGameResult(gameId: String, roomId: Long): ApiResult<out Any>

    /** May be null: the empty service always gives none. */
    fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo?
}
