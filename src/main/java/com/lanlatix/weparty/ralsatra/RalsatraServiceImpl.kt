package com.lanlatix.weparty.ralsatra

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.module.weldadex.ralsatra.IRalsatraService
import com.lanlatix.weparty.ralsatra.manager.getRalsatraManager
import com.lanlatix.weparty.ralsatra.viewmodel.RalsatraViewModel
import platform.ApiResult

/** The ralsatra module's service (RalsatraModule): its game's view model and a player's exit from a game. */
internal class RalsatraServiceImpl : IRalsatraService {
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchState(key: String, id: Long) = getRalsatraManager().exitGame(key, id) as ApiResult<Any>

    override fun getViewModel(owner: ViewModelStoreOwner) = ViewModelProvider(owner)[RalsatraViewModel::class.java]

    override fun getService(): IRalsatraService = this
}
