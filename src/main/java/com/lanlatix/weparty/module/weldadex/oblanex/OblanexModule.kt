/*
 * Makes the oblanex game's calls through its module, which is loaded separately.
 */
package com.lanlatix.weparty.module.weldadex.oblanex

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import oblanex.IOblanexViewModel
import platform.ApiResult

/**
 * Every call goes through getService() (com.lanlatix.weparty.oblanex.OblanexServiceImpl); while
 * the module is not loaded, its empty service answers.
 */
object OblanexModule : BaseDynamicModule<IOblanexService>(IOblanexService::class), IOblanexService {

    override fun getModuleName(): String = "oblanex"

    override fun createEmptyService(): IOblanexService {
        return object : IOblanexService {
            override fun getService(): IOblanexService? = null
            /**
             * Before loading, this returns an ApiResult.Failure carrying AABModuleNotInitError
             * rather than throwing, so every caller must handle that failure.
             */
            override suspend fun fetchGameInfo(gameKey: String, scene: Long): ApiResult<Any> =
                ApiResult.Failure(AABModuleNotInitError())
            /**
             * A null here means no game screen can get an oblanex view model yet.
             */
            override fun createViewModel(owner: ViewModelStoreOwner): IOblanexViewModel? = null
        }
    }

    override suspend fun fetchGameInfo(gameKey: String, scene: Long): ApiResult<Any> =
        getService().fetchGameInfo(gameKey, scene)

    override fun createViewModel(owner: ViewModelStoreOwner): IOblanexViewModel? = getService().createViewModel(owner)
}
