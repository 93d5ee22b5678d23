package com.lanlatix.weparty.couple.fragment

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.couple.viewmodel.LoveHouseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import platform.Result2

/**
 * "/love_house_have_cp": the love house of a user with a couple ("extra_cp_uid"): the partner, the
 * couple's level and state, and the way to the couple's rings.
 */
class LoveHouseHasCoupleFragment : BaseFragment(R.layout.fragment_love_house_has_couple) {
    private val loveHouseViewModel by activityViewModels<LoveHouseViewModel> { CoupleViewModelFactory() }

    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.tv_ring).setOnClickListener {
            Router.build(requireActivity(), "/couple_ring_preview").start()
        }
    }

    override fun loadData() {
        super.loadData()
        val uid = arguments?.getLong("extra_cp_uid", ProfileModule.getCurrentUid()) ?: ProfileModule.getCurrentUid()
        loveHouseViewModel.getIntimacyInfo(uid).observe(viewLifecycleOwner) { result ->
            val couple = (result as? Result2.Success)?.value?.couples?.firstOrNull { LoveHouseType.isCoupleStatus(it.status) } ?: return@observe
            val state = LoveHouseType.values().firstOrNull { it.status == couple.status }?.name.orEmpty()
            requireView().findViewById<TextView>(R.id.tv_couple).text =
                ResourceUtils.getString(R.string.couple_partner_info, couple.uid.toString(), couple.level, state)
        }
    }
}
