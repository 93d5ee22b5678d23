package com.lanlatix.weparty.couple.fragment

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.couple.viewmodel.LoveHouseViewModel
import platform.Result2

/** "/couple": the profile's couple page of the user in "extra_uid": their couples, then their friends. */
class CoupleFragment : BaseFragment(R.layout.fragment_couple) {
    var userUid: Long = 0L

    private val loveHouseViewModel by viewModels<LoveHouseViewModel> { CoupleViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun loadData() {
        super.loadData()
        loveHouseViewModel.getIntimacyInfo(userUid).observe(viewLifecycleOwner) { result ->
            val info = (result as? Result2.Success)?.value
            val list = requireView().findViewById<LinearLayout>(R.id.ll_couples)
            list.removeAllViews()
            val users = info?.couples.orEmpty() + info?.friends.orEmpty()
            if (users.isEmpty()) {
                list.addView(row(ResourceUtils.getString(R.string.couple_none)))
            }
            users.forEach { list.addView(row(describe(it))) }
        }
    }

    private fun describe(user: CoupleUserInfo) = ResourceUtils.getString(R.string.couple_user_row, user.uid.toString(), user.level)

    private fun row(text: String) = TextView(requireContext()).apply { this.text = text }
}
