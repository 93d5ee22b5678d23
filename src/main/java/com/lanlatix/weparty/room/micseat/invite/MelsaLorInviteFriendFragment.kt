/*
 * Shows a searchable list of the user's established friends and lets each one be invited to a game
 * matching for a given mic seat. loadData fills inviteUserList, which stays the unfiltered source.
 * search filters that list by uid or good id and hands the result to the adapter, and finishSearch
 * puts the full list back. Row binders call back into onInviteClick and getMemberInfo through
 * GameInviteListener. Pull-to-refresh reloads the list from the server.
 */
package com.lanlatix.weparty.room.micseat.invite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import com.lanlatix.weparty.room.databinding.LayoutMelsaLorInvitePageBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isFragmentValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.frame.base.createLazy
import com.lanlatix.weparty.room.R as RoomR

class MelsaLorInviteFriendFragment : BaseFragment(RoomR.layout.layout_room_game_invite_page), GameInviteListener {

    private val binding: LayoutMelsaLorInvitePageBinding by viewBinding(LayoutMelsaLorInvitePageBinding::bind)
    private val adapter: MultiTypeListAdapter<UserInfo> by createLazy {
        MultiTypeListAdapter<UserInfo>(InviteFriendDiffCallback())
    }

    /**
     * May be null; when it is, loadData does nothing and the list stays empty.
     */
    private val friendViewModel: FriendViewModel? by createLazy { FriendModule.getViewModel(requireActivity()) }

    /**
     * Scoped to the activity, so invites go through the room's shared seat state.
     */
    private val seatViewModel: RoomSeatViewModel by activityViewModels {
        RoomAttrViewModelFactory()
    }

    /**
     * The last loaded friend list; filtering reads it but never replaces it, and it is empty until
     * the first successful load.
     */
    private var inviteUserList: List<UserInfo> = emptyList()

    private val memberViewModel: RoomMemberViewModel by viewModels { RoomAttrViewModelFactory() }
    /**
     * The seat the invite targets, read from arguments in onCreate; while it is null,
     * onInviteClick sends nothing.
     */
    var micIndex: MicIndex? = null

    companion object {
        fun newInstance(micIndex: MicIndex?): MelsaLorInviteFriendFragment {
            return MelsaLorInviteFriendFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreate.
                    putSerializable("extra_mic_seat_index", micIndex)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves micIndex null, rather than throwing, when the argument is missing
        // or of another type.
        micIndex = arguments?.getSerializable("extra_mic_seat_index") as? MicIndex
    }

    /**
     * Undoes a search: shows every friend again and turns back on the refresh that a non-empty
     * result turned off.
     */
    private fun finishSearch() {
        adapter.submitList(inviteUserList)
        binding.refreshLayout.setEnableRefresh(true)
    }

    // isSearch: an explicit search request, which rejects an empty keyword with a toast
    private fun search(isSearch: Boolean = true) {
        // Live typing calls this with isSearch false, so an empty keyword gets no toast;
        // contains("") is true for every uid, so then every user matches.
        val keyword = binding.etSearch.text.toString().trim()
        if (isSearch && keyword.isEmpty()) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.common_input_empty))
            return
        }
        val searchList = ArrayList<UserInfo>()
        // Substring match, e.g. keyword "123" matches uid 51234, or a good id containing those
        // digits.
        for (user in inviteUserList) {
            // match by uid or by the user's good id
            if (user.uid.toString().contains(keyword) ||
                user.goodIdInfo?.goodId?.toString()?.contains(keyword) == true
            ) {
                searchList.add(user)
            }
        }
        // On no match an empty list is shown and the refresh setting is left as it was.
        if (searchList.isEmpty()) {
            showSearchEmpty()
        } else {
            binding.refreshLayout.setEnableRefresh(false)
            adapter.submitList(searchList)
        }
    }

    private fun showSearchEmpty() {
        adapter.submitList(emptyList())
    }

    override fun initViews() {
        super.initViews()
        // The whole friend list arrives in one request, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.register(UserInfo::class.java, GameInviteMemberViewBinder(this))
        binding.recyclerView.adapter = adapter
        binding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on ACTION_UP runs one search per Enter press instead of one for the
                // down and one for the up event; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.action == KeyEvent.ACTION_UP
                ) {
                    QMUIKeyboardHelper.hideKeyboard(v)
                    search()
                    return true
                }
                return false
            }

        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When isFragmentValid reports false, the view is not touched.
                if (!isFragmentValid()) return
                if (s.isNullOrEmpty()) {
                    binding.tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_FF777777))
                    binding.ivClear.setGone()

                } else {
                    binding.tvSearch.setTextColor(ResourceUtils.getColor(R.color.color_FF00CAC1))
                    binding.ivClear.setVisible()
                }
                // Filters as the user types; false avoids the empty-input toast when the text is
                // deleted.
                search(false)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.tvSearch.setOnClickListener {
            search()
        }

        binding.ivClear.setOnClickListener {
            // setText("") fires onTextChanged first, which runs search(false); finishSearch then
            // shows the full list and turns refresh back on.
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
            binding.ivClear.setGone()
            finishSearch()
        }
    }

    override fun loadData() {
        super.loadData()
        // Only established friend relationships are requested.
        val relationshipTypes = listOf(RelationshipStatus.Established)
        friendViewModel?.let {
            it.getRelationshipList(RelationshipType.Friend, relationshipTypes)
                .observe(viewLifecycleOwner) { result ->
                    binding.refreshLayout.finishRefresh()
                    if (result is platform.ApiResult.Success) {
                        result.data?.let {
                            val inviteList = arrayListOf<UserInfo>()
                            // Friends without a userInfo are dropped; on failure or null data the
                            // previous list stays.
                            it.forEach { friend ->
                                friend.userInfo?.let { userinfo -> inviteList.add(userinfo) }
                            }

                            // The new list is shown as is; any text still in the search box is not
                            // applied again.
                            inviteUserList = inviteList
                            adapter.submitList(inviteUserList)
                        }
                    }
                }
        }
    }

    override fun onInviteClick(uid: Long) {
        // With no current game, the click does nothing.
        roomService.melsaLorController.currentGame?.let {
            val game = it.game
            micIndex?.let { it1 ->
                seatViewModel.inviteMelsaLorMatching(game, it1, uid, InviteType.FRIEND)
                    .observe(viewLifecycleOwner) { result ->
                        if (result is platform.ApiResult.Success) {
                            ToastHelper.showToastRes(RoomR.string.room_game_invite_success)
                        } else {
                            // Non-success results are reported through showFailureResult.
                            ToastHelper.showFailureResult(result)
                        }
                    }
            }
        }
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo?) -> Unit) {
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            // A non-success result reaches the callback as null.
            callback((it as? platform.ApiResult.Success)?.value)
        }
    }
}
