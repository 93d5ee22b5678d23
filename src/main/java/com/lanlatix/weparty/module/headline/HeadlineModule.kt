/*
 * Exposes the headline feature as a dynamic module singleton that forwards IHeadlineService calls
 * to the service returned by getService().
 */
package com.lanlatix.weparty.module.headline

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import viewmodel.LazyFactory

object HeadlineModule :
    BaseDynamicModule<IHeadlineService>(IHeadlineService::class), IHeadlineService {
    /**
     * The fallback service returns null both for its service and for any view model factory.
     */
    override fun createEmptyService(): IHeadlineService = object  : IHeadlineService {
        override fun getService(): IHeadlineService? = null
        override fun obtainViewModel(owner: ViewModelStoreOwner): LazyFactory?  = null
    }

    override fun obtainViewModel(owner: ViewModelStoreOwner): LazyFactory? {
        return getService().obtainViewModel(owner)
    }

    override fun getModuleName(): String = "headline"
}
