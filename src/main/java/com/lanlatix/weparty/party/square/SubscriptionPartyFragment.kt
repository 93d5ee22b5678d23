/*
 * Lists only the activities the user subscribed to, in one titled section, through PartyListPage
 * with its default source. When there are none, the subscriber empty state shows instead of the
 * square's.
 */
package com.lanlatix.weparty.party.square

import com.lanlatix.weparty.party.data.PartyTitleType
import com.lanlatix.weparty.party.data.PartyListErrorEmptyType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.party.ui.PartyListBinding
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory

/** The square's page of the activities the user subscribed to. */
class SubscriptionPartyFragment : Fragment(R.layout.fragment_subscription_party) {
    private val viewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PartyListBinding.bind(view)
        PartyListPage(viewLifecycleOwner, viewModel, binding.refreshLayout, binding.partyList,
            emptyType = PartyListErrorEmptyType.SubscriberEmpty) {
            // A null or empty subscription list gives no section, which brings up the empty state.
            section(PartyTitleType.HasSub, it.subscribeActivities)
        }.load()
    }
}
