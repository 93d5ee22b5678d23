package com.lanlatix.weparty.room.micseat.invite

import androidx.fragment.app.Fragment
import app.room.binding.TabPagerBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R

/**
 * "/room/game_invite": the game room's invite panel for the seat of "extra_mic_seat_index". Its
 * page, [MelsaLorInviteFriendFragment], lists the user's friends, each invited to the room's game
 * on that seat; the close icon closes the panel.
 */
class MelsaLorInviteFragment : BottomDialogFragment(R.layout.fragment_room_game_invite) {

    override fun initViews() {
        super.initViews()
        val binding = TabPagerBinding.bind(requireView())
        val micIndex = arguments?.getSerializable("extra_mic_seat_index") as? MicIndex
        val pages = object : BaseFragmentAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = MelsaLorInviteFriendFragment.newInstance(micIndex)
            override fun getPageTitle(position: Int): String = ResourceUtils.getString(R.string.room_game_invite_friends)
        }
        binding.viewPager.adapter = pages
        binding.tabLayout.bindViewPagerWithTitles(binding.viewPager, pages, 0)
        binding.closeIcon.setOnClickListener { dismiss() }
    }
}
