/*
 * Provides nameplate operations as an INameplateService, refreshing through the nameplate manager
 * and serving info from a view model.
 */
package com.lanlatix.weparty.nameplate

import nameplateinfo.NameplateInfoSource as NameplateInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.module.nameplate.INameplateService
import com.lanlatix.weparty.nameplate.manager.nameplateManager
import com.lanlatix.weparty.nameplate.viewmodel.NameplateViewModel

class NameplateServiceImpl : INameplateService {

    override fun refreshNameplates() {
        nameplateManager.pullAndShowHistoryAchieve()
    }

    override fun getService(): INameplateService = this

    override fun getNameplateInfo(owner: ViewModelStoreOwner?): NameplateInfo? {
        // A null owner yields null; otherwise the same owner always gets its one shared
        // NameplateViewModel.
        return owner?.let { ViewModelProvider(it).get(NameplateViewModel::class.java) }
    }
}
