/*
 * Shows a bottom sheet that searches a member list passed in through its arguments and lists the
 * matches, or an empty-state row when nothing matches. initViews sets up the adapter and reads the
 * list, then hooks the search field so that every text change reruns the filter; the search icon
 * also reruns it. The fragment serves as the MemberOptionsCallback for each member row. Role and
 * member-info lookups go through the room member view model, a tap on a member opens the member
 * info dialog, and the other callbacks call their super implementations.
 */
package com.lanlatix.weparty.room.attr.info.search

import app.room.adapters.EmptyStateAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.binding.MemberSearchBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.SingletonDiffCallback
import com.lanlatix.weparty.room.attr.info.adapter.MemberDetailInfoViewBinder
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import decor.model.DecorItem
import diff.RoomDiffCallback
import app.room.member.MemberOptionsCallback
import platform.ApiResult
import com.lanlatix.frame.base.lazyAtomic
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import java.lang.reflect.Proxy

class OnlineMemberSearchFragment : BottomDialogFragment(R.layout.fragment_online_member_search), MemberOptionsCallback {
    override val height = 520.dpToPx()
    private val binding: MemberSearchBinding by viewBinding(MemberSearchBinding::bind)
    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }
    private val medalViewModel by lazyAtomic { MedalModule.observeMedals(requireActivity()) }
    private val adapter by lazyAtomic { MultiTypeListAdapter<RoomDiffItem>(RoomDiffCallback()) }
    /**
     * Stays null if the argument is missing, and then every search shows the empty state.
     */
    private var memberList: ArrayList<UserInfo>? = null
    override fun initViews() {
        super.initViews()
        binding.memberList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Member rows use this fragment as their callback, and the SingletonDiffCallback object
        // renders as the empty-state row through EmptyStateAdapter.
        adapter.register(UserInfo::class.java, MemberDetailInfoViewBinder(this@OnlineMemberSearchFragment))
        adapter.register(SingletonDiffCallback::class.java, EmptyStateAdapter())
        binding.memberList.adapter = adapter
        memberList = arguments?.getParcelableArrayList(EXTRA_MEMBER_LIST)
        // Enter only hides the keyboard, because the text watcher has already run the search. Only
        // the key-up is consumed; the key-down returns false and passes on.
        binding.searchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                QMUIKeyboardHelper.hideKeyboard(v)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // No-op watcher that receives the callbacks this listener does not handle
            private val proxy = Proxy.newProxyInstance(TextWatcher::class.java.classLoader, arrayOf(TextWatcher::class.java)) { _, _, _ -> } as TextWatcher

            // The icon is shown only while there is text, but the search runs even when the field
            // is empty. Clearing the field therefore shows the empty-input toast and keeps the
            // previous results on screen.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.ivSearch.setVisible()
                } else {
                    binding.ivSearch.setGone()
                }
                search()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                proxy.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                proxy.onTextChanged(s, start, before, count)
            }
        })

        binding.ivSearch.setOnClickListener {
            search()
        }
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // Bound to the view lifecycle, so callbacks stop once the view is destroyed. A failed
        // lookup reaches no callback, and a later emission calls the callback again.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) callback(it.value)
        }
    }

    override fun onReportClick(uid: Long) {
        super.onReportClick(uid)
    }

    override fun isIAmRoomOwner() = super.isIAmRoomOwner()
    override fun isIAmRoomOwnerOrAdmin() = super.isIAmRoomOwnerOrAdmin()
    override fun isFollowed(uid: Long) = super.isFollowed(uid)
    override fun isRoomAdmin(uid: Long) = super.isRoomAdmin(uid)
    override fun isRoomOwner(uid: Long) = super.isRoomOwner(uid)
    override fun getBriroNixStatus(uid: Long, callback: (BriroNixStatus) -> Unit) {
        super.getBriroNixStatus(uid, callback)
    }
    override fun getDiamonds(uid: Long, callback: (Long) -> Unit) {
        super.getDiamonds(uid, callback)
    }
    /**
     * This overload reads the role straight from the view model, while the overload with a
     * callback calls the super implementation instead.
     */
    override fun getMemberRole(uid: Long) = memberViewModel.getRoomRole(uid)
    override fun getMemberRole(uid: Long, callback: (MemberRoomRole) -> Unit) {
        super.getMemberRole(uid, callback)
    }
    override fun getMembersInfo(uids: Set<Long>, callback: (Map<Long, UserInfo>) -> Unit) {
        super.getMembersInfo(uids, callback)
    }
    override fun getAvatarFrame(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {
        super.getAvatarFrame(uid, callback)
    }
    override fun getUserRipple(uid: Long, callback: (ApiResult<DecorItem>) -> Unit) {

        super.getUserRipple(uid, callback)
    }
    override fun onFollowClick(uid: Long) {
        super.onFollowClick(uid)
    }
    /**
     * The dialog reads the member id from the "extra_uid" argument. newInstance needs a public
     * no-arg constructor. Showing the dialog on parentFragmentManager places it beside this sheet
     * rather than inside it.
     */
    override fun onMemberClick(member: UserInfo) {
        val bundle = Bundle().apply {
            putLong("extra_uid", member.uid)
        }
        (RoomMemberInfoFragment::class.java.newInstance() as BaseDialogFragment).apply {
            arguments = bundle
        }.show(parentFragmentManager)
    }

    override fun onKickOutClick(info: UserInfo) {
        super.onKickOutClick(info)
    }

    /**
     * Trims the query and keeps members whose uid or goodId contains it as a substring, or whose
     * name contains it ignoring case. For example, "12" matches uid 3120 or goodId 1200, and "ann"
     * matches the name "Anna". An empty query only shows a toast and leaves the list unchanged.
     */
    private fun search() {
        val text = binding.searchEditText.text.toString().trim()
        if (text.isEmpty()) {
            ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_input_empty))
            return
        }
        val searchResult = memberList?.filter {
            it.uid.toString().contains(text) || (it.goodIdInfo?.goodId?.toString()?.contains(text) ?: false) || it.name.contains(text, ignoreCase = true)
        }
        // A null list gives a null result, so a missing argument also leads to the empty state.
        if (searchResult.isNullOrEmpty()) {
            showSearchEmpty()
        } else {
            adapter.submitList(searchResult)
        }
    }

    private fun showSearchEmpty() {
        // Submitting a one-item list with the SingletonDiffCallback object replaces any earlier
        // results with the empty-state row.
        adapter.submitList(arrayListOf(SingletonDiffCallback))
    }

    companion object {
        /**
         * Key under which callers must put a parcelable ArrayList of UserInfo.
         */
        const val EXTRA_MEMBER_LIST = "extra_member_list"
    }
}
