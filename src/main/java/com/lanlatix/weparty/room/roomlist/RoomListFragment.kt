package com.lanlatix.weparty.room.roomlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.room.binding.RoomListHomeBinding
import app.ui.utils.setGone
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import com.lanlatix.weparty.widget.skin.appHomeBgSkin

/**
 * "/room_list", the home's first tab: the popular rooms' hot list ([CountryRoomListFragment] with
 * the empty country code, whose view model this fragment holds), search and room creation.
 */
class RoomListFragment : BaseFragment(R.layout.fragment_room_list) {

    private val binding by viewBinding(RoomListHomeBinding::bind)

    override fun initViews() {
        super.initViews()
        activity?.let { binding.clTop.setPadding(0, ScreenUtils.getStatusBarHeight(it), 0, 0) }
        binding.ivTopBg.observeSkin(viewLifecycleOwner, appHomeBgSkin)
        binding.banner.setGone()
        val pages = object : BaseFragmentAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = CountryRoomListFragment().apply {
                arguments = Bundle().apply { putString("extra_country_code", "") }
            }
            override fun getPageTitle(position: Int): String = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_hot)
        }
        binding.roomListViewPage.adapter = pages
        binding.commonTabLayout.bindViewPager(binding.roomListViewPage, pages, 0)
        binding.ivSearch.setOnClickListener {
            Router.navigate(it.context, "/search").start()
        }
        binding.ivCreateRoom.setOnClickListener {
            Router.navigate(it.context, "/room_create").start()
        }
    }
}
