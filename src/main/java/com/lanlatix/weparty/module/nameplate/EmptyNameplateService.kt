/*
 * Implements INameplateService with no behavior: refreshing does nothing, and both the service
 * lookup and the nameplate-info lookup return null.
 */
package com.lanlatix.weparty.module.nameplate

import androidx.lifecycle.ViewModelStoreOwner
import nameplateinfo.NameplateInfoSource

class EmptyNameplateService : INameplateService {
    override fun refreshNameplates() {
    }

    override fun getService(): INameplateService? {
        return null
    }

    override fun getNameplateInfo(owner: ViewModelStoreOwner?): NameplateInfoSource? {
        return null
    }

}
