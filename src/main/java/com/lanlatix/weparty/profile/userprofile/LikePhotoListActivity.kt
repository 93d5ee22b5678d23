/*
 * Shows a paged list of users who liked photos, filling a MultiTypeAdapter with pages of 20
 * records from ProfileViewModel. onPreInit sets up the view, the item binders and the refresh
 * layout, and initListeners starts the first load. Pull-to-refresh calls reload, which resets the
 * state and fetches page 1. Load-more calls loadMoreData to fetch the next page. likeUsers,
 * likedUserIds and page are shared by these paths, and item clicks come back through the binder
 * listener.
 */
package com.lanlatix.weparty.profile.userprofile

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.profile.data.LikePhotoRecord
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import com.lanlatix.weparty.util.MediaPreviewHelper
import com.facebook.common.util.UriUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import app.photo.EmptyLikePhotoItemData
import app.photo.LikeUserListItem
import app.photo.UserLikePhotoItemData
import likephotobinder.EmptyLikePhotoItemBinder
import likephotobinder.UserLikePhotoItemBinder
import app.profile.binding.ProfileLikePhotoListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshListener

class LikePhotoListActivity : BaseActivity(), UserLikePhotoItemBinder.Listener {

    companion object

    private val profileViewModel: ProfileViewModel by viewModels { ProfileViewModelFactory() }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileLikePhotoListBinding.inflate(layoutInflater)
    }

    private val adapter = MultiTypeAdapter()
    /**
     * The adapter is given this same list, so items appended here are shown after
     * notifyDataSetChanged.
     */
    private val likeUsers = mutableListOf<LikeUserListItem>()
    /**
     * Uids already shown, so records repeated in later pages are skipped.
     */
    private val likedUserIds = mutableSetOf<Long>()
    /**
     * The next page to request. It starts at 1 and advances only when a full page arrives.
     */
    private var page = 1L
    private fun loadMoreData() {
        profileViewModel.getLikePhotoList(page, 20).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (result != null) {
                val records = result.records
                if (records.isNotEmpty()) {
                    // With 20 records, load-more stays enabled and page goes from 1 to 2. With 13
                    // records, load-more is turned off and page is unchanged, because that page is
                    // treated as the last.
                    if (records.size >= 20) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        ++page
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }

                // Skip records whose uid is already in the list
                val newRecords = mutableListOf<LikePhotoRecord>()
                // Filtered only against uids from earlier batches, because likedUserIds is updated
                // after this loop.
                for (record in records) {
                    if (record.uid !in likedUserIds) {
                        newRecords.add(record)
                    }
                }

                likedUserIds.addAll(newRecords.map { it.uid })
                likeUsers.addAll(newRecords.map { UserLikePhotoItemData(it) })

                adapter.items = likeUsers
                adapter.notifyDataSetChanged()
            } else if (likeUsers.isEmpty()) {
                likeUsers.add(EmptyLikePhotoItemData(true, false))
                adapter.items = likeUsers
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun reload() {
        // Clearing the page and both collections first makes a refresh replace the list instead of
        // appending to it.
        page = 1
        likedUserIds.clear()
        likeUsers.clear()
        loadMoreData()
    }

    override fun initListeners() {
        super.initListeners()
        reload()
    }

    override fun openImagePreview(url: String) {
        // An empty URL falls back to the bundled header drawable, turned into a resource URI
        // string for the preview.
        if (url.isEmpty()) {
            val defaultUrl = UriUtil.getUriForResourceId(R.drawable.profile_header_bg).toString()
            MediaPreviewHelper.openImagePreview(this, arrayListOf(defaultUrl))
            return
        }
        MediaPreviewHelper.openImagePreview(this, arrayListOf(url))
    }

    @SuppressLint("SetTextI18n")
    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        adapter.register(UserLikePhotoItemData::class.java, UserLikePhotoItemBinder(this))
        adapter.register(EmptyLikePhotoItemData::class.java, EmptyLikePhotoItemBinder())

        binding.rvList.apply {
            adapter = this@LikePhotoListActivity.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.refreshLayout.apply {
            // Load-more stays off until a full first page turns it on.
            setEnableLoadMore(false)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reload()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

        })
    }

    override fun onAvatarClick(uid: Long) {
        // A uid of 0 is ignored, so it never opens a profile.
        if (uid == 0L) return
        Router.build(this, "/userProfile").withLong("extra_uid", uid).navigate()
    }

}
