/*
 * A singleton that implements INameplateService by forwarding each call to the service that
 * BaseDynamicModule's getService() returns. It registers under the module name "nameplate" and
 * gives createEmptyService an EmptyNameplateService, whose methods do nothing or return null.
 */
package com.lanlatix.weparty.module.nameplate

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import nameplateinfo.NameplateInfoSource

object NameplateModule : BaseDynamicModule<INameplateService>(INameplateService::class), INameplateService {
    override fun refreshNameplates() {
        getService().refreshNameplates()
    }

    override fun getNameplateInfo(owner: ViewModelStoreOwner?): NameplateInfoSource? {
        return getService().getNameplateInfo(owner)
    }

    override fun createEmptyService(): INameplateService = EmptyNameplateService()

    override fun getModuleName(): String = "nameplate"
}
