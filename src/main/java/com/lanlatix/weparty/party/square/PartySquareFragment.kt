/*
 * Shows the square's running and waiting activities, with a banner row on top when the host's
 * operation entry has square-top banners. pick reads only the banners' current value, so the page
 * loads once now and again each time the banners change.
 */
package com.lanlatix.weparty.party.square

import com.lanlatix.weparty.party.data.PartyTitleType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.party.ui.PartySquareBinding
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.data.PartyBannerData
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory

/**
 * The square's page of the running and the waiting activities, under the square's banners (those
 * its host, the square, loads through the operation module).
 */
class PartySquareFragment : Fragment(R.layout.fragment_party_square) {
    private val viewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PartySquareBinding.bind(view)
        // The host is the parent fragment, or the activity when there is none. With no entry or no
        // such banner type, banners is null and no banner row appears.
        val banners = OperationModule.getOperationEntry(parentFragment ?: requireActivity())
            ?.getBanners()?.get(BannerType.ACTIVITY_SQUARE_TOP_BANNER)
        val page = PartyListPage(viewLifecycleOwner, viewModel, binding.refreshLayout, binding.partyList) {
            // A null or empty banner list adds no row.
            listOfNotNull(banners?.value?.takeIf { it.isNotEmpty() }?.let { PartyBannerData(it) }) +
                section(PartyTitleType.Running, it.runningActivities) + section(PartyTitleType.ToStart, it.waitingActivities)
        }
        page.load()
        banners?.observe(viewLifecycleOwner) { page.load() }
    }
}
