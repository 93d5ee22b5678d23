/*
 * Shows the user's established friends as a recycler list, with online friends first, or a single
 * empty-state row when there are none or the request fails. Each time the fragment resumes, it
 * asks FriendViewModel for friend relationships, filters and sorts them, and passes the result to
 * a multi-type adapter. The row binder sends clicks back to this fragment, which routes them to
 * chat or profile screens. The fragment also looks up avatar-frame decorations on request, and on
 * pause it resets the new-friend dot.
 */
package com.lanlatix.weparty.friend.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.friend.binding.FriendListBinding
import app.friend.relationship.DiffableItem
import app.friend.relationship.FriendListEmptyData
import app.friend.relationship.FriendListItemData
import app.recycler.ItemDiffCallback
import helper.ShareService
import app.ui.decor.SpaceItemDecoration
import app.ui.utils.dpToPx
import com.lanlatix.frame.dot.DotCount
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.friend.R
import com.lanlatix.weparty.friend.adapter.FriendEmptyViewBinder
import com.lanlatix.weparty.friend.adapter.FriendListItemViewBinder
import com.lanlatix.weparty.friend.adapter.FriendListItemViewBinder.FriendItemListener
import com.lanlatix.weparty.friend.data.FriendEmptyType
import com.lanlatix.weparty.friend.data.FriendListItemSource
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.friend.viewmodel.FriendViewModelFactory
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.friend.dot.newFriendDot
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.share.ShareModule
import decor.model.DecorItem
import moment.MomentBgFetcher
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyInit

class FriendListFragment: BaseFragment(R.layout.fragment_friend_list), FriendItemListener, MomentBgFetcher {

    private val binding by viewBinding(FriendListBinding::bind)

    /**
     * A single adapter serves both friend rows and the empty-state row, and initViews maps each
     * item class to its binder.
     */
    private val listAdapter: MultiTypeListAdapter<DiffableItem> by lazyInit {
        MultiTypeListAdapter<DiffableItem>(ItemDiffCallback())
    }
    private val friendViewModel: FriendViewModel by viewModels { FriendViewModelFactory() }

    /**
     * Created on first use through requireActivity, so that first access must happen while the
     * fragment is attached.
     */
    private val shareViewModel: ShareService? by lazyInit {
        ShareModule.createShareHelper(requireActivity())
    }

    /**
     * This may be null, so getAvatarFrame reaches it only through safe calls.
     */
    private val userDecorViewModel by lazyInit {
        ProfileModule.observeUserInfoFlow(this)
    }

    override fun initViews() {
        super.initViews()

        // Passing this fragment as the listener sends row clicks to onToChat, onToDetail and
        // onDeleteFriendClick below.
        listAdapter.register(FriendListItemData::class.java, FriendListItemViewBinder(listener = this))
        listAdapter.register(FriendListEmptyData::class.java, FriendEmptyViewBinder())

        binding.friendRv.layoutManager = LinearLayoutManager(context)
        binding.friendRv.addItemDecoration(SpaceItemDecoration(5.dpToPx()))
        binding.friendRv.adapter = listAdapter
        // With no item animator, rows that are re-sorted or replaced on each resume appear without
        // animation.
        binding.friendRv.itemAnimator = null
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, so it refreshes each time the page comes back
        // to the foreground.
        friendViewModel.getRelationshipList(RelationshipType.Friend, listOf(RelationshipStatus.Established))
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        // Only items whose status matches Established are kept, even though the
                        // request already asked for that status.
                        val friendList = it.value.filter { it.status == RelationshipStatus.Established.status }
                        if (friendList.isNullOrEmpty()) {
                            showListEmptyView()
                        } else {
                            // Online friends first
                            val itemList = friendList.map {
                                FriendListItemData(it, FriendListItemSource.FriendList)
                            }.sortedWith { o1, o2 ->
                                when {
                                    // This puts online friends before offline ones, and sortedWith
                                    // is stable, so equal pairs keep their order: offline A,
                                    // online B, offline C, online D becomes B, D, A, C.
                                    o1.relationshipItem.isOnline() && !o2.relationshipItem.isOnline() -> -1
                                    !o1.relationshipItem.isOnline() && o2.relationshipItem.isOnline() -> 1
                                    else -> 0
                                }
                            }
                            listAdapter.setItems(itemList)
                        }
                    }

                    is ApiResult.Failure -> {
                        // A failed request shows the same empty-state row as an empty friend list.
                        showListEmptyView()
                    }
                }

            }
    }

    /**
     * This replaces the whole list with one empty-state item.
     */
    private fun showListEmptyView() {
        listAdapter.setItems(listOf(FriendListEmptyData(type = FriendEmptyType.FriendEmpty)))
    }

    override fun onDeleteFriendClick(uid: Long, position: Int) {

    }

    /**
     * If the fragment is detached, this returns without navigating. Otherwise it opens the session
     * list for the target uid and tags the entry with the CHAT_MATCH scene.
     */
    override fun onToChat(uid: Long, position: Int) {
        val activity = activity ?: return
        Router.navigate(activity, "/session_list")
            .putLong("extra_to_uid", uid)
            .putInt("extra_from_scene", FromScene.CHAT_MATCH.scene)
            .go()
    }

    override fun onToDetail(uid: Long, position: Int) {
        val activity = activity ?: return
        Router.navigate(activity, "/userProfile")
            .putLong("extra_uid", uid)
            .go()
    }

    /**
     * A null url returns without calling the callback. Otherwise the callback runs for each result
     * the decoration source emits while the view is alive.
     */
    fun getAvatarFrame(uid: Long, url: String?, callback: (ApiResult<DecorItem>) -> Unit) {
        if (url == null) return
        userDecorViewModel?.useDecor(uid, DecorType.AVATAR_FRAME, url, claim = true)?.observe(viewLifecycleOwner) {
            callback.invoke(it)
        }
    }

    override fun getMomentBg(
        uid: Long,
        url: String?,
        callback: (ApiResult<DecorItem?>) -> Unit
    ) {
        // This delegates straight to the MomentBgFetcher implementation.
        super.getMomentBg(uid, url, callback)
    }

    override fun onPause() {
        super.onPause()
        //置0,本页面看到过了
        newFriendDot.post(DotCount(count = 0))
    }
}
