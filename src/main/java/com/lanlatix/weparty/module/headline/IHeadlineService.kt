/*
 * Headline feature contract that supplies a LazyFactory for a given ViewModelStoreOwner, or null.
 */
package com.lanlatix.weparty.module.headline

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import viewmodel.LazyFactory

interface IHeadlineService : BaseService<IHeadlineService> {
    fun obtainViewModel(owner: ViewModelStoreOwner): LazyFactory?
}
