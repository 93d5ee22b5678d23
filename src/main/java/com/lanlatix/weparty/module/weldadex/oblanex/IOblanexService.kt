package com.lanlatix.weparty.module.weldadex.oblanex

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import oblanex.IOblanexViewModel
import platform.ApiResult

/** The oblanex game module: leaving a game, and the view model of a game screen. */
interface IOblanexService : BaseService<IOblanexService> {
    suspend fun fetchGameInfo(gameKey: String, scene: Long): ApiResult<Any>

    /** The owner's oblanex view model; null while the module is not loaded. */
    fun createViewModel(owner: ViewModelStoreOwner): IOblanexViewModel?
}
