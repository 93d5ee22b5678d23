/*
 * Declares the nameplate service contract on top of BaseService: a refresh trigger and a
 * nameplate-info lookup for an optional ViewModelStoreOwner.
 */
package com.lanlatix.weparty.module.nameplate

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import nameplateinfo.NameplateInfoSource

interface INameplateService : BaseService<INameplateService> {

    fun refreshNameplates()
    fun getNameplateInfo(owner: ViewModelStoreOwner?): NameplateInfoSource?
}
