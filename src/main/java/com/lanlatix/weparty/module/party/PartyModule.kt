package com.lanlatix.weparty.module.party

import androidx.lifecycle.ViewModelStoreOwner
import base.PartyViewModelBase
import com.lanlatix.frame.aab.BaseDynamicModule

/**
 * Facade of the party module: every call is forwarded to its service, or answered empty while the
 * module is not loaded.
 */
object PartyModule : BaseDynamicModule<IPartyService>(IPartyService::class), IPartyService {

    override fun getModuleName(): String = "party"

    override fun createEmptyService(): IPartyService {
        return object : IPartyService {
            override fun getService(): IPartyService? = null
            override fun getPartyViewModel(owner: ViewModelStoreOwner): PartyViewModelBase? = null
        }
    }

    override fun getPartyViewModel(owner: ViewModelStoreOwner): PartyViewModelBase? =
        getService().getPartyViewModel(owner)
}
