/*
 * A full-height bottom sheet that looks up users by the ids typed in, lists them through a
 * UserAddAdapter and adds one as a support partner. The view model keeps the already-added uids
 * and the found users, and this dialog only feeds it input and renders its users LiveData. A tap
 * on Add first goes through RoomSupportAddUserConfirmDialog, which runs the add at once if the
 * user earlier ticked not to be asked. The add's result is then shown as a toast, and a success
 * also passes the uid to onUserAdded.
 */
package com.lanlatix.weparty.search

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import app.search.adapter.RoomSupportItemData
import app.search.adapter.UserAddAdapter
import com.lanlatix.frame.mvvm.view.fragmentViewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.search.viewmodel.RoomSupportViewModel
import com.lanlatix.weparty.search.viewmodel.SearchViewModelFactory
import databinding.DialogRoomSupportAddUserBinding
import platform.ApiResult

/**
 * The room support user picker: the user types ids, the users found are listed (those in
 * "extra_added_uids" already marked), and a user's Add, once confirmed, adds him as the room's
 * support partner and tells [onUserAdded].
 */
class RoomSupportAddUserDialog : BottomDialogFragment(R.layout.dialog_room_support_add_user), UserAddAdapter.OnAddListener {

    override val height = ViewGroup.LayoutParams.MATCH_PARENT

    private val binding by fragmentViewBinding(DialogRoomSupportAddUserBinding::bind)
    private val viewModel by viewModels<RoomSupportViewModel> { SearchViewModelFactory() }
    private val adapter = MultiTypeAdapter()

    var onUserAdded: ((uid: Long) -> Unit)? = null

    override fun initViews() {
        super.initViews()
        // The caller's already-added uids must reach the view model before any search, so that
        // found rows come back marked; a missing argument adds none.
        viewModel.setAddedUids(arguments?.getLongArray("extra_added_uids")?.toList().orEmpty())
        adapter.register(RoomSupportItemData::class.java, UserAddAdapter(this))
        binding.userList.adapter = adapter
        binding.btnSearch.setOnClickListener {
            // Splits on space, comma or semicolon and drops every piece that is not a number, e.g.
            // "12, abc;34" gives [12, 34]; with no number at all, no search starts.
            val ids = binding.etSearch.text.split(' ', ',', ';').mapNotNull { it.trim().toLongOrNull() }
            if (ids.isNotEmpty()) viewModel.search(ids)
        }
        viewModel.users.observe(this) { users ->
            binding.emptyView.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(users)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAdd(item: RoomSupportItemData) {
        RoomSupportAddUserConfirmDialog.confirm(childFragmentManager, item.userInfo.name) {
            // The result LiveData is observed against this fragment's lifecycle; the view model
            // itself re-marks the rows on success.
            viewModel.addUser(item).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        ToastHelper.showToastRes(R.string.room_support_add_user_success)
                        onUserAdded?.invoke(item.userInfo.uid)
                    }
                    is ApiResult.Failure -> ToastHelper.showToastText(result.error.msg)
                }
            }
        }
    }
}
