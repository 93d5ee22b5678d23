package com.lanlatix.weparty.headline

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.headline.viewmodel.HeadlineViewModel
import com.lanlatix.weparty.headline.viewmodel.HeadlineViewModelFactory
import com.lanlatix.weparty.module.headline.IHeadlineService
import viewmodel.LazyFactory

/** The headline module's service: the owner's headline view model, which listens to the headline manager. */
class HeadlineServiceImpl : IHeadlineService {
    override fun obtainViewModel(owner: ViewModelStoreOwner): LazyFactory =
        ViewModelProvider(owner, HeadlineViewModelFactory()).get(HeadlineViewModel::class.java)

    override fun getService(): IHeadlineService = this
}
