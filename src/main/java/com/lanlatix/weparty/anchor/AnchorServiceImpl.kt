package com.lanlatix.weparty.anchor

import anchor.AnchorDot
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.anchor.viewmodel.AnchorViewModel
import com.lanlatix.weparty.module.anchor.IAnchorService

/** The anchor module's service, which AnchorModule loads by name. */
class AnchorServiceImpl : IAnchorService {
    override fun getService(): IAnchorService = this

    /** The owner's anchor view model, shared by everything on that owner. */
    override fun getDot(owner: ViewModelStoreOwner): AnchorDot = ViewModelProvider(owner)[AnchorViewModel::class.java]

    /** Forgets which messages were handed out, as on logout, so the next user gets theirs. */
    override fun clear() {
        AnchorViewModel.delivered.clear()
    }
}
