/*
 * Shows a centered dialog where the user types a numeric uid and sees either one matching user row
 * or an empty placeholder row. A search chains two LiveData lookups: the profile by uid first,
 * then the friend relationship status for the uid in that profile; if either fails, a toast is
 * shown along with the placeholder. The add action on the result row sends a friend request, and
 * the dialog closes on success or failure. The view binders are registered in initViews, and
 * onResume repeats the search while any row is on screen.
 */
package com.lanlatix.weparty.friend.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.click
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.friend.R
import com.lanlatix.weparty.friend.adapter.FriendEmptyViewBinder
import com.lanlatix.weparty.friend.adapter.OperatorType
import com.lanlatix.weparty.friend.adapter.SearchFriendListItemViewBinder
import com.lanlatix.weparty.friend.data.FriendEmptyType
import app.friend.binding.FriendSearchBinding
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.friend.viewmodel.FriendViewModelFactory
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import app.level.log.ToastHelper
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import app.friend.relationship.DiffableItem
import app.friend.relationship.FriendListEmptyData
import app.friend.relationship.SearchFriendResultData
import app.toast.ActivityTipUtils
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * Dialog that searches a user by uid and lets the user send a friend request.
 */
class AddFriendDialog : BottomDialogFragment(R.layout.layout_add_friend_dialog) {
    override val fgTag = "AddFriendDialog"
    private val binding: FriendSearchBinding by viewBinding(FriendSearchBinding::bind)
    /**
     * The result can be null, so doSearch reaches getUserInfo only through safe calls.
     */
    private val profileViewModel by fastLazy { ProfileModule.observeUserState(this) }
    private val friendViewModel by viewModels<FriendViewModel> { FriendViewModelFactory() }

    /**
     * showSearchResult only ever submits one item, so the list holds either one user row, one
     * empty row, or nothing.
     */
    private val adapter: MultiTypeListAdapter<DiffableItem> by fastLazy {
        MultiTypeListAdapter(FriendDiffCallback())
    }

    override fun initViews() {
        super.initViews()
        // Opens the soft keyboard on the search field after a 200 ms delay.
        QMUIKeyboardHelper.showKeyboard(binding.etSearch, 200)
        binding.apply {
            // Search starts disabled and is re-enabled by afterTextChanged as soon as the field
            // holds any character.
            tvSearch.isEnabled = false
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Typing "1" shows the clear button and hides the hint. Deleting that last
                    // character reverses both and disables search again.
                    if (s.isNotEmpty()) {
                        btnClear.setVisible()
                        tvHint.setGone()
                    } else {
                        btnClear.setGone()
                        tvHint.setVisible()
                    }
                    tvSearch.isEnabled = s.isNotEmpty()
                }
            })
            // Only the IME search action runs a search and returns false. Every other action
            // returns true.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch()
                    return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener true
            }
            ivBack.click { dismiss() }
            btnClear.setOnClickListener {
                etSearch.setText("")
                // Emptying the list along with the text keeps onResume from repeating a search for
                // text that is gone.
                adapter.submitList(emptyList(), true)
            }

            tvSearch.click { doSearch() }

            adapter.register(
                SearchFriendResultData::class.java,
                SearchFriendListItemViewBinder { userInfo, operatorType ->
                    if (operatorType == OperatorType.ADD) {
                        // Only Success and Failure results are handled; any other ApiResult
                        // emission is ignored. Both handled outcomes show a tip and then dismiss
                        // the dialog.
                        friendViewModel.applyRelationship(userInfo.uid, RelationshipType.Friend, FromScene.SCENE_USER_SEARCH).observe(viewLifecycleOwner) {
                            if (it is ApiResult.Success) {
                                ActivityTipUtils.showTip(activity, ResourceUtils.getString(com.lanlatix.weparty.R.string.common_friend_request_sent_tip))
                                dismiss()
                            } else if (it is ApiResult.Failure) {
                                ActivityTipUtils.showResult(activity, it)
                                dismiss()
                            }
                        }
                    }
                })
            adapter.register(FriendListEmptyData::class.java, FriendEmptyViewBinder())
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Run the search again while a result is shown
        if (adapter.currentList.isNotEmpty()) {
            doSearch()
        }
    }

    private fun doSearch() {
        // A field that is blank, non-numeric, or beyond the Long range gives null, and nothing
        // happens. For example, "12345" becomes 12345L, while "12a" is skipped.
        binding.etSearch.text.toString().toLongOrNull()?.let { uid ->
            showLoading()
            // Loading is dismissed on the first emission, before the relationship lookup, so the
            // second request runs without the loading indicator.
            profileViewModel?.getUserInfo(uid)?.observe(viewLifecycleOwner) {
                dismissLoading()
                if (it is ApiResult.Success) {
                    val userInfo = it.data
                    // The status is requested for the uid in the returned profile, not for the
                    // number typed.
                    friendViewModel.getRelationshipStatus(userInfo.uid, RelationshipType.Friend).observe(viewLifecycleOwner) { status ->
                        if (status is ApiResult.Success) {
                            showSearchResult(userInfo, status.data)
                        } else if (status is ApiResult.Failure) {
                            ToastHelper.showFailureResult(status)
                            showSearchResult(null)
                        }
                    }
                } else if (it is ApiResult.Failure) {
                    ToastHelper.showFailureResult(it)
                    showSearchResult(null)
                }
            }
        }
    }

    /**
     * Without a user, status is ignored and the SEARCH_EMPTY placeholder is shown. With a user,
     * status may still be null, and the row is built with it as given.
     */
    private fun showSearchResult(userInfo: UserInfo?, status: RelationshipStatus? = null) {
        if (userInfo == null) {
            // This submission passes true as the second argument, while the result-row submission
            // below relies on the adapter's default.
            adapter.submitList(listOf(FriendListEmptyData(FriendEmptyType.SEARCH_EMPTY)), true)
        } else {
            adapter.submitList(listOf(SearchFriendResultData(userInfo, status)))
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The transparent background lets the dialog layout draw its own shape.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attr = window.attributes
        // Centers the dialog, dims what is behind it to 0.6, and resizes the window when the
        // keyboard opens so the field stays visible.
        attr.gravity = Gravity.CENTER
        attr.dimAmount = 0.6f
        attr.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        window.attributes = attr
    }
}
