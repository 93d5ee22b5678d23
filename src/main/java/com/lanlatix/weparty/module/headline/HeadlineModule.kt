package com.lanlatix.weparty.module.headline

import androidx.lifecycle.SSS555sS_2
import com.lanlatix.frame.aab.BaseDynamicModule
import viewmodel.LazyFactory

object HeadlineModule :
    BaseDynamicModule<IHeadlineService>(IHeadlineService::class), IHeadlineService {
    /**
     * The fallback service returns null from both calls, so callers must handle a missing factory.
     */
    override fun createEmptyService(): IHeadlineService = object  : IHeadlineService {
        override fun getSelf(): IHeadlineService? = null
        override fun obtainViewModel(owner: SSS555sS_2): LazyFactory?  = null
    }

    override fun obtainViewModel(owner: SSS555sS_2): LazyFactory? {
        ensureLoaded()
        return getSelf().obtainViewModel(owner)
    }

    override fun getModuleName(): String = "headline"
}
