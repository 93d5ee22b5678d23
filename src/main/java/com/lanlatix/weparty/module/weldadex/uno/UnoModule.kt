package com.lanlatix.weparty.module.weldadex.uno

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import platform.Result2
import viewmodel.SessionInfo

/**
 * Facade of the UNO module: every call is forwarded to its service, or answered empty while the
 * module is not loaded.
 */
object UnoModule : BaseDynamicModule<IUnoService>(IUnoService::class), IUnoService {

    override fun getModuleName(): String = "uno"

    override fun createEmptyService(): IUnoService {
        return object : IUnoService {
            override fun getService(): IUnoService? = null
            override suspend fun fetchGameResult(gameId: String, roomId: Long): Result2<Any> =
                Result2.Failure(AABModuleNotInitError())
            override fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo? = null
        }
    }

    override suspend fun fetchGameResult(gameId: String, roomId: Long): Result2<Any> =
        getService().fetchGameResult(gameId, roomId)

    override fun obtainViewModel(owner: ViewModelStoreOwner): SessionInfo? = getService().obtainViewModel(owner)
}
