/*
 * Routes the UNO game's calls to the service of the loaded module. Until that module is loaded,
 * the empty service answers every call with a failure or a null.
 */
package com.lanlatix.weparty.module.weldadex.uno

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import platform.ApiResult
import viewmodel.SessionInfo

/** The UNO module (com.lanlatix.weparty.uno.UnoServiceImpl); each call goes to its service. */
object UnoModule : BaseDynamicModule<IUnoService>(IUnoService::class), IUnoService {

    override fun createEmptyService(): IUnoService = object : IUnoService {
        // Before loading, fetching fails as an ApiResult.Failure instead of throwing, so callers
        // must check the result.
        override suspend fun fetchGameResult(gameId: String, roomId: Long): ApiResult<out Any> = ApiResult.Failure(AABModuleNotInitError())
        // A null view model means the game screen has no UNO session to bind to.
        override fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo? = null
        override fun getService(): IUnoService? = null
    }

    override fun getModuleName(): String = "uno"

    override suspend fun fetchGameResult(gameId: String, roomId: Long) = getService().fetchGameResult(gameId, roomId)

    override fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo? = getService().obtainViewModel(owner)
}
