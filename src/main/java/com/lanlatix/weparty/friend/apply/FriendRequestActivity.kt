/*
 * Shows pending friend requests and lets the user accept them, open a chat or a profile, or clear
 * them all. initViews sets up the top bar, registers one binder per item type and attaches the
 * adapter. loadData fetches Friend relationships with ToApply status and fills the adapter, or
 * shows a single empty placeholder instead. Server replies change the listed items in place and
 * refresh only the affected rows. The adapter list is therefore state shared with the callbacks in
 * this package, which also read and change it.
 */
package com.lanlatix.weparty.friend.apply

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.friend.binding.FriendRequestBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.onClick
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.friend.adapter.FriendEmptyViewBinder
import com.lanlatix.weparty.friend.adapter.FriendListItemViewBinder
import com.lanlatix.weparty.friend.adapter.OperatorType
import com.lanlatix.weparty.friend.data.FriendEmptyType
import com.lanlatix.weparty.friend.data.FriendListItemSource
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.friend.viewmodel.FriendViewModelFactory
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipReplyCode
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import app.ui.decor.SpaceItemDecoration
import kotlin.LazyThreadSafetyMode
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import app.recycler.ItemDiffCallback
import app.friend.relationship.DiffableItem
import app.friend.relationship.FriendListEmptyData
import app.friend.relationship.FriendListItemData
import app.toast.ActivityTipUtils
import app.ui.utils.dpToPx

class FriendRequestActivity : BaseActivity(), FriendListItemViewBinder.FriendItemListener {

    /**
     * NONE is enough because the binding is only touched from the main thread's lifecycle
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FriendRequestBinding.inflate(layoutInflater)
    }

    private val friendViewModel: FriendViewModel by viewModels {
        FriendViewModelFactory()
    }

    /**
     * Internal so the delete and reject callbacks can change rows directly.
     */
    internal val listAdapter by LazyUtils.createLazy { MultiTypeListAdapter<DiffableItem>(ItemDiffCallback()) }

    override fun loadData() {
        super.loadData()
        showLoading()
        // A loading indicator is shown before the request and dismissed on the first result,
        // whether it succeeds or fails.
        friendViewModel.getRelationshipList(RelationshipType.Friend, listOf(RelationshipStatus.ToApply)).observe(this) { res ->
            dismissLoading()
            if (res is ApiResult.Success) {
                // Only entries whose status still equals ToApply are kept, so a success with no
                // such entries shows the empty state like a failure does.
                val data = res.data.filter { it.status == RelationshipStatus.ToApply.status }
                if (data.isNotEmpty()) {
                    listAdapter.submitList(data.map { FriendListItemData(it, FriendListItemSource.ApplyList) }, true)
                } else {
                    showEmptyList()
                }
            } else if (res is ApiResult.Failure) {
                showEmptyList()
            }
        }
    }

    /**
     * Replaces the whole list with one placeholder item. It is used when there are no requests,
     * when loading fails, after a clear-all, and when a delete empties the list.
     */
    internal fun showEmptyList() {
        listAdapter.submitList(listOf(FriendListEmptyData(FriendEmptyType.FriendEmpty)), true)
    }

    override fun initViews() {
        super.initViews()
        setContentView(binding.root)
        binding.topBar.apply {
            // Pushes the top bar below the status bar by setting its top margin. The cast needs
            // the bar's parent to be a ConstraintLayout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                it.topMargin = ScreenUtils.statusBarHeight(this@FriendRequestActivity)
            }
        }
        binding.topBar.rightView.onClick {
            // 清空所有
            onClearApplyClick()
        }
        // Passing this as listener is how item clicks reach onAgreeApplyClick, onToChat and
        // onToDetail.
        listAdapter.register(FriendListItemData::class.java, FriendListItemViewBinder(OperatorType.ACCEPT, this))
        listAdapter.register(FriendListEmptyData::class.java, FriendEmptyViewBinder())
        binding.recyclerView.apply {
            // With no animator, notifyItemChanged rebinds a row in place without a change
            // animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@FriendRequestActivity)
            addItemDecoration(SpaceItemDecoration(5.dpToPx()))
            adapter = listAdapter
        }
    }

    /**
     * Every row whose user uid matches is updated, not just the first. For example, with rows [uid
     * 7, uid 9], accepting 9 sets row 1 to Established and notifies index 1. The status is changed
     * on the existing object, so the rows have to be notified explicitly.
     */
    override fun onAgreeApplyClick(applyUid: Long) {
        friendViewModel.replyRelationship(applyUid, RelationshipType.Friend, RelationshipReplyCode.Accept).observe(this) { res ->
            if (res is ApiResult.Success) {
                val indexes = mutableListOf<Int>()
                // Rows that are not FriendListItemData, such as the empty placeholder, are skipped
                // by the safe cast.
                listAdapter.currentList.forEachIndexed { index, diffableItem ->
                    val item = diffableItem as? FriendListItemData
                    if (item != null && item.relationshipItem.userInfo?.uid == applyUid) {
                        item.relationshipItem.status = RelationshipStatus.Established.status
                        indexes.add(index)
                    }
                }
                indexes.forEach {
                    listAdapter.notifyItemChanged(it)
                }
            } else if (res is ApiResult.Failure) {
                ActivityTipUtils.showResult(this, res)
            }
        }
    }

    override fun onToChat(uid: Long, position: Int) {
        Router.build(this, "/session_list")
            .withLong("extra_to_uid", uid)
            .withExtra("extra_from_scene", FromScene.CHAT_MATCH.scene)
            .start()
    }

    override fun onToDetail(uid: Long, position: Int) {
        Router.build(this, "/userProfile")
            .withLong("extra_uid", uid)
            .start()
    }

    /**
     * Nothing is deleted until the user confirms. Cancelling or dismissing the dialog leaves the
     * list unchanged.
     */
    private fun onClearApplyClick() {
        CommonDialog.CommonDialogBuilder()
            .setTitle(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_tips))
            .setContent(ResourceUtils.getString(com.lanlatix.weparty.friend.R.string.friend_clear_all_apply))
            .setConfirmListener {
                friendViewModel.deleteApply(-1L)
                    .observe(this) { res ->
                        if (res is ApiResult.Success) {
                            listAdapter.clear()
                            showEmptyList()
                        } else if (res is ApiResult.Failure) {
                            ActivityTipUtils.showResult(this, res)
                        }
                    }
            }
            .setCancelListener {  }
            .setCancelable(true)
            .build()
            .show(supportFragmentManager, "ClearApplyConfirm")
    }
}
