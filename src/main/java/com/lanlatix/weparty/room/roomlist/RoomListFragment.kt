/*
 * Sets up the room list home: status-bar padding, a skinned background, the rank banner component,
 * a two-page pager with its tabs, and search and create buttons that route elsewhere. The home
 * action observers are registered first, and then the actions are requested. An invite reward or a
 * sign-in result each opens its own screen. loadData starts the hot list through the
 * fragment-scoped PopularRoomListViewModel.
 */
package com.lanlatix.weparty.room.roomlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.room.binding.RoomListHomeBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.component.RankBannerEntryComp
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import com.lanlatix.weparty.room.roomlist.follow.FollowRoomListFragment
import com.lanlatix.weparty.room.roomlist.viewmodel.PopularRoomListViewModel
import com.lanlatix.weparty.room.roomlist.viewmodel.RoomListActionViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.widget.skin.appHomeBgSkin

/**
 * "/room_list", the home's first tab: the popular rooms' hot list ([CountryRoomListFragment] with
 * the empty country code, whose view model this fragment holds) and the followed owners' rooms
 * ([FollowRoomListFragment]), the rank banner ([RankBannerEntryComp]), search and room creation. As it opens, the home's actions
 * ([RoomListActionViewModel]) come: a new user's invite reward and the day's sign-in.
 */
class RoomListFragment : BaseFragment(R.layout.fragment_room_list) {

    private val binding by viewBinding(RoomListHomeBinding::bind)

    /**
     * Scoped to this fragment; it delivers the home's actions to the observers below.
     */
    private val homeActionViewModel by viewModels<RoomListActionViewModel>()

    /** The hot list's view model, which [CountryRoomListFragment] shares: the home's banners come with it. */
    private val roomListViewModel by viewModels<PopularRoomListViewModel> { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()
        // Top padding equals the status bar's height, so the top bar sits below it; nothing is set
        // when the fragment has no activity.
        activity?.let { binding.clTop.setPadding(0, ScreenUtils.getStatusBarHeight(it), 0, 0) }
        // The background follows the app home skin for as long as the view's lifecycle lasts.
        binding.ivTopBg.observeSkin(viewLifecycleOwner, appHomeBgSkin)
        // The rank banner component gets this fragment and the binding, and it sets itself up in
        // attach.
        RankBannerEntryComp(this, binding).attach()
        val pages = object : BaseFragmentAdapter(this) {
            // The pager always has two pages: position 0 is the hot list, and any other position
            // is the following list.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                CountryRoomListFragment().apply { arguments = Bundle().apply { putString("extra_country_code", "") } }
            } else {
                FollowRoomListFragment()
            }
            override fun getPageTitle(position: Int): String =
                ResourceUtils.getString(if (position == 0) com.lanlatix.weparty.R.string.common_hot else R.string.room_list_following)
        }
        binding.roomListViewPage.adapter = pages
        binding.commonTabLayout.bindViewPager(binding.roomListViewPage, pages, 0)
        binding.ivSearch.setOnClickListener {
            // navigate builds the route, and start opens it.
            Router.navigate(it.context, "/search").start()
        }
        binding.ivCreateRoom.setOnClickListener {
            Router.navigate(it.context, "/room_create").start()
        }
        // Each invite reward action opens "/new_user" with the reward, the leader info and the
        // team-invite flag as extras.
        homeActionViewModel.newUserInviteRewardAction.observe(viewLifecycleOwner) {
            Router.build(requireActivity(), "/new_user")
                .putExtra("extra_new_user_invite_reward", it.newUserInviteReward)
                .putExtra("extra_leader_info", it.leaderInfo)
                .putExtra("extra_is_team_invite", it.isTeamInvite)
                .start()
        }
        homeActionViewModel.signInAction.observe(viewLifecycleOwner) {
            // The sign-in reward entry opens only when the response's showDialog is true.
            if (it.data.showDialog) Router.build(requireActivity(), "/operation/sign_in_reward_entry").start()
        }
        // Requested each time the views are set up, after both observers are in place.
        homeActionViewModel.getHomeAction()
    }

    override fun loadData() {
        super.loadData()
        // Starts the popular list through roomListViewModel; both arguments are fixed here.
        roomListViewModel.getPopularList(false, "")
    }
}
