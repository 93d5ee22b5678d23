/*
 * Defines the ralsatra service contract: a nullable RalsatraViewModel for a ViewModelStoreOwner,
 * and a suspending fetchState by key and id that returns a DataResult.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import platform.ApiResult as DataResult
import app.ralsatra.viewmodel.RalsatraViewModel

interface IRalsatraService : BaseService<IRalsatraService> {

    fun getViewModel(owner: ViewModelStoreOwner): RalsatraViewModel?
    suspend fun fetchState(key: String, id: Long): DataResult<Any>
}
