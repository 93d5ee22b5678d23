package com.lanlatix.weparty.party.square

import com.lanlatix.weparty.party.data.PartyTitleType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.party.ui.PartySquareBinding
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory

/** The square's page of the running and the waiting activities. */
class PartySquareFragment : Fragment(R.layout.fragment_party_square) {
    private val viewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PartySquareBinding.bind(view)
        PartyListPage(viewLifecycleOwner, viewModel, binding.refreshLayout, binding.partyList) {
            section(PartyTitleType.Running, it.runningActivities) + section(PartyTitleType.ToStart, it.waitingActivities)
        }.load()
    }
}
