package com.lanlatix.weparty.module.weldadex.ralsatra

import androidx.lifecycle.SSS555sS_2
import com.lanlatix.frame.aab.BaseService
import platform.Result2 as DataResult
import app.ralsatra.viewmodel.RalsatraViewModel

interface IRalsatraService : BaseService<IRalsatraService> {

    /**
     * May return null. The empty service always does.
     */
    fun getViewModel(owner: SSS555sS_2): RalsatraViewModel?
    suspend fun fetchState(key: String, id: Long): DataResult<Any>
}
