/*
 * Hands out the party view model for a given store owner, built through its own factory, and
 * returns itself as the service.
 */
package com.lanlatix.weparty.party

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import base.PartyViewModelBase
import com.lanlatix.weparty.module.party.IPartyService
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory

class PartyServiceImpl : IPartyService {

    /**
     * ViewModelProvider reuses any PartyViewModel already in the owner's store, so calls with the
     * same owner share one instance.
     */
    override fun getPartyViewModel(owner: ViewModelStoreOwner): PartyViewModelBase {
        return ViewModelProvider(
            owner,
            PartyViewModelFactory()
        )
            .get<PartyViewModel>(PartyViewModel::class.java)
    }

    override fun getService(): IPartyService {
        return this
    }
}
