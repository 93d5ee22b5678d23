package com.lanlatix.weparty.module.party

import androidx.lifecycle.ViewModelStoreOwner
import base.PartyViewModelBase
import com.lanlatix.frame.aab.BaseService

/**
 * The party module: party activities of rooms and their view model.
 */
interface IPartyService : BaseService<IPartyService> {
    /** The owner's party view model; null while the module is not loaded. */
    fun getPartyViewModel(owner: ViewModelStoreOwner): PartyViewModelBase?
}
