package com.lanlatix.weparty.gift.components

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView

/**
 * The single gift panel's receivers: the users its opener passed ([uids], the call's peer) are the
 * ones the gift goes to, picked in the host's gift view model each time the panel shows (the
 * selection is an event, so it is sent once the panel's sending part observes it).
 */
class GiftPanelMembersSelectorComp(
    lifecycleOwner: LifecycleOwner,
    private val selectorView: MicOnMembersSelectorView,
    private val uids: LongArray,
) : ViewComponent(lifecycleOwner) {

    override fun onResume() {
        super.onResume()
        GiftModule.observeGiftState(requireHostActivity())?.selectUsers(uids.toSet())
    }
}
