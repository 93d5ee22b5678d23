package com.lanlatix.weparty.eldevia

import android.view.View
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.eldevia.comp.PlayerComp
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModel
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModelFactory
import com.lanlatix.weparty.module.eldevia.fragment.IEldeViaFragment
import databinding.MicGrabPlayerBinding

/**
 * "/eldevia": the room's mic-grab game page. Its player panel ([PlayerComp]) lets the user sit
 * and get ready, or the host start; the page syncs the room's game and shows each finished
 * game's ranking ("/eldevia_result").
 */
class EldeViaFragment : BaseFragment(R.layout.fragment_eldevia), IEldeViaFragment {

    private val viewModel: EldeViaViewModel by activityViewModels { EldeViaViewModelFactory() }

    override fun initComponents() {
        super.initComponents()
        PlayerComp(this, MicGrabPlayerBinding.bind(requireView().findViewById<View>(R.id.layout_player))).attach()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getGameResultLiveData().observe(viewLifecycleOwner) {
            Router.build(requireContext(), "/eldevia_result").navigate()
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.syncGameInfo()
    }
}
