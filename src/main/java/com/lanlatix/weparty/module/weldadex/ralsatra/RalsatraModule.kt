/*
 * Exposes the ralsatra service as a single object that forwards fetchState and getViewModel to
 * getService(). createEmptyService builds an implementation that holds no ralsatra logic: its
 * fetchState returns a Failure wrapping AABModuleNotInitError, and its getViewModel and getService
 * return null.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import platform.ApiResult as DataResult
import app.ralsatra.viewmodel.RalsatraViewModel

/**
 * Every call goes through getService(). The module itself holds no ralsatra logic.
 */
object RalsatraModule : BaseDynamicModule<IRalsatraService>(IRalsatraService::class),
    IRalsatraService {

    override fun createEmptyService(): IRalsatraService {
        return object : IRalsatraService {
            override suspend fun fetchState(
                key: String,
                id: Long
            ): DataResult<Any> {
                // Callers receive a Failure value rather than an exception, so they need to check
                // the result.
                return DataResult.Failure(AABModuleNotInitError())
            }

            override fun getViewModel(owner: ViewModelStoreOwner): RalsatraViewModel? = null
            override fun getService(): IRalsatraService? = null
        }
    }

    override fun getModuleName(): String = "ralsatra"

    override suspend fun fetchState(key: String, id: Long): DataResult<Any> = getService().fetchState(key, id)
    override fun getViewModel(owner: ViewModelStoreOwner): RalsatraViewModel? = getService().getViewModel(owner)
}
