/*
 * Bottom-sheet dialog that searches the room's current member list locally and lets the user open
 * or remove a matching member. The full list comes from the activity-scoped RoomMicMemberViewModel
 * and is cached in members. Typing, pressing Enter or tapping ivSearch filters that cache and
 * submits either the matches or a single empty-state item to a multi-type adapter. Row views call
 * back into this fragment through MemberManageCallback and RoomPermissions, and the role checks
 * are passed on to a fragment-scoped RoomMemberViewModel.
 */
package com.lanlatix.weparty.room.attr.info.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import platform.ApiResult as Rlt
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.SingletonDiffCallback
import com.lanlatix.weparty.room.attr.info.adapter.MicMemberDetailInfoViewBinder
import com.lanlatix.weparty.room.attr.info.viewmodel.RoomMicMemberViewModel
import app.room.binding.MemberSearchBinding
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import app.room.adapters.EmptyStateAdapter
import app.room.member.MemberManageCallback
import app.room.member.RoomPermissions
import diff.RoomDiffCallback
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import java.lang.reflect.Proxy

class RoomMemberSearchFragment : BottomDialogFragment(R.layout.fragment_online_member_search), MemberManageCallback, RoomPermissions {

    override val height: Int = dpToPx(520)

    private val binding by viewBinding(MemberSearchBinding::bind)

    /**
     * Activity-scoped, so it shares the member list and delete call with other screens of the same
     * activity; memberViewModel below belongs to this dialog alone.
     */
    private val roomMicMemberViewModel by activityViewModels<RoomMicMemberViewModel> { RoomAttrViewModelFactory() }

    private val memberViewModel by viewModels<RoomMemberViewModel> { RoomAttrViewModelFactory() }

    private val adapter: MultiTypeListAdapter<RoomDiffItem> by fastLazy {
        MultiTypeListAdapter(RoomDiffCallback())
    }

    /**
     * Holds every member to search. It stays empty until memberListLiveData delivers a success, so
     * any search before then matches nothing and shows the empty state.
     */
    private var members: List<UserInfo> = mutableListOf()

    /**
     * Holds a copy of the last non-empty result set. It is null until a search matches, and a
     * search that matches nothing leaves it unchanged. Deletions prune and resubmit this list.
     */
    private var searchList: ArrayList<UserInfo>? = null

    // Only afterTextChanged is handled; the other callbacks go to a no-op proxy.
    private class SearchTextWatcher(private val fragment: RoomMemberSearchFragment) : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java)
    ) { _, _, _ -> } as TextWatcher) {
        // Toggles the search button with the field's content and reruns search on every edit.
        // Clearing the field therefore also shows the empty-input toast.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                fragment.binding.ivSearch.setVisible()
            } else {
                fragment.binding.ivSearch.setGone()
            }
            fragment.search()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.memberList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // There are two row types: UserInfo rows bind through MicMemberDetailInfoViewBinder, which
        // gets this fragment as its callback, and the SingletonDiffCallback object renders the
        // empty state.
        adapter.register(UserInfo::class.java, MicMemberDetailInfoViewBinder(this))
        adapter.register(SingletonDiffCallback::class.java, EmptyStateAdapter())
        binding.memberList.adapter = adapter

        binding.searchEditText.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            // Search when the Enter key is released
            if (keyCode == 66 && event.action == 1) {
                QMUIKeyboardHelper.hideKeyboard(v)
                search()
                // Returning true consumes the key event, so the release is not handled anywhere
                // else.
                return@OnKeyListener true
            }
            false
        })

        binding.searchEditText.addTextChangedListener(SearchTextWatcher(this))

        binding.ivSearch.setOnClickListener {
            search()
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    private fun search() {
        val inputText = binding.searchEditText.text.toString().trim()
        if (inputText.isEmpty()) {
            ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_input_empty))
            return
        }

        val results = arrayListOf<UserInfo>()
        members.forEach { userInfo ->
            val uid = userInfo.uid.toString()
            val goodId = userInfo.goodIdInfo?.goodId?.toString()
            val name = userInfo.name

            // A member matches if the query is a substring of the uid or goodId digits, which is
            // case-sensitive, or of the name ignoring case. For example, query "12" matches uid
            // 51234 and name "Ab12".
            if (uid.contains(inputText) || (goodId != null && goodId.contains(inputText)) || name.contains(inputText, ignoreCase = true)) {
                results.add(userInfo)
            }
        }

        if (results.isEmpty()) {
            showSearchEmpty()
        } else {
            // searchList gets its own copy, so later removals from it never change the list
            // instance the adapter was given.
            searchList = ArrayList(results)
            adapter.submitList(results)
        }
    }

    private fun showSearchEmpty() {
        val data = arrayListOf<RoomDiffItem>()
        // SingletonDiffCallback is itself the list item: a single object whose class is registered
        // to EmptyStateAdapter.
        data.add(SingletonDiffCallback)
        adapter.submitList(data)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        roomMicMemberViewModel.memberListLiveData.observe(viewLifecycleOwner) {
            if (it.first is Rlt.Success) {
                // Only a success replaces the cache; a failure keeps the previous members.
                members = (it.first as Rlt.Success<List<UserInfo>>).value
            } else if (it.first is Rlt.Failure) {
            }
        }
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // The callback fires on each success while the view is alive.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) { result ->
            if (result is Rlt.Success) callback(result.value)
        }
    }

    override fun onMemberClick(member: UserInfo) {
        val bundle = Bundle().apply { putLong("extra_uid", member.uid) }
        (RoomMemberInfoFragment::class.java.newInstance() as BaseDialogFragment).apply {
            arguments = bundle
        }.show(parentFragmentManager)
    }

    override fun onMemberDelClick(member: UserInfo) {
        CommonDialog.CommonDialogBuilder()
            .setContent(ResourceUtils.getString(R.string.room_mic_member_del_tips))
            .setOnConfirm {
                val uid = member.uid
                // The member is dropped from searchList by uid, and a fresh copy is submitted,
                // only after delRoomMember reports success. The members cache changes only when
                // memberListLiveData emits again.
                roomMicMemberViewModel.delRoomMember(uid).observe(viewLifecycleOwner) {
                    if (it is Rlt.Success) {
                        searchList?.find { it.uid == uid }?.let {
                            searchList?.remove(it)
                        }
                        searchList?.let { adapter.submitList(ArrayList(it)) }
                    }
                }
            }
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .show(childFragmentManager)

    }

    /**
     * These permission answers come from the fragment-scoped memberViewModel, not from the
     * activity-scoped one.
     */
    override fun isIAmRoomOwner(): Boolean {
        return memberViewModel.isCurrentUserOwner()
    }

    override fun isRoomOwner(uid: Long): Boolean {
        return memberViewModel.isOwner(uid)
    }

    override fun getMemberRole(uid: Long): MemberRoomRole {
        return memberViewModel.getRoomRole(uid)
    }
}
