package com.lanlatix.weparty.oblanex

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.oblanex.manager.oblanexManagerInstance
import com.lanlatix.weparty.oblanex.viewmodel.OblanexViewModel
import com.lanlatix.weparty.module.weldadex.oblanex.IOblanexService
import oblanex.IOblanexViewModel
import platform.ApiResult

class OblanexServiceImpl : IOblanexService {

    override fun getService(): IOblanexService = this

    override suspend fun fetchGameInfo(gameKey: String, scene: Long): ApiResult<Any> {
        return oblanexManagerInstance().exitGame(gameKey, scene)
    }

    override fun createViewModel(owner: ViewModelStoreOwner): IOblanexViewModel {
        // The view model is scoped to the owner's ViewModelStore, so calls with the same owner get
        // the same OblanexViewModel.
        return ViewModelProvider(owner).get(OblanexViewModel::class.java)
    }
}
