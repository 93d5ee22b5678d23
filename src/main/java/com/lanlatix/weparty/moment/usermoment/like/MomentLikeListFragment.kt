/*
 * Shows the users who liked a moment, loading pages of them through the shared moment view model.
 * Refresh and load-more results arrive on the `likeUsers` observer, which rebuilds the accumulated
 * `dataList`. Like/unlike events arrive on `likeStatus` and resubmit the liked users through
 * `prependSelfLike`. Paging state (`isRefresh`, `pageNo`) and the shared list come from
 * `BaseCommentListFragment`.
 */
package com.lanlatix.weparty.moment.usermoment.like

import android.os.Bundle
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.adapter.LikeUserBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import com.lanlatix.weparty.moment.usermoment.detail.BaseCommentListFragment
import app.room.notify.ListDiffItem as DiffItem
import app.moment.request.prependSelfLike
import platform.ApiResult

class MomentLikeListFragment : BaseCommentListFragment() {

    override fun momentDataListErrorEmptyType(): MomentDataListErrorEmptyType =
        MomentDataListErrorEmptyType.NoLike

    override fun initViews() {
        super.initViews()
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both refresh and load-more indicators are stopped first, so whichever one started the
        // request ends on success or failure.
        momentViewModel.likeUsers.observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (result) {
                is ApiResult.Success -> {
                    // A refresh replaces the list, while a load-more page is appended to what is
                    // already shown.
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(result.data)
                    listAdapter.submitList(dataList)
                    initEmptyView()
                }

                is ApiResult.Failure -> {
                    // Rolls back the page counter after a failed load-more. If pageNo is 3 when a
                    // load-more fails, it becomes 2. A failed refresh leaves it unchanged, and the
                    // check keeps it from going below 0.
                    if (!isRefresh && pageNo > 0) {
                        pageNo--
                    }
                    initEmptyView()
                }
            }
        }

        momentViewModel.likeStatus.observe(viewLifecycleOwner) { operation ->
            val isLiked = operation?.liked == true
            // Only `LikeUserInfo` entries are kept, and the liked flag is treated as false when
            // the operation is null. The result goes to the adapter but is not written back into
            // `dataList`.
            val likeUsers = dataList.filterIsInstance<LikeUserInfo>()
            val updatedList = likeUsers.prependSelfLike(isLiked)
            listAdapter.submitList(updatedList)
        }
    }

    override fun loadListData(uid: Long, page: Int) {
        // The view model takes the page first and the uid second, which is the reverse of this
        // method's parameters.
        momentViewModel.requestLikeList(page, uid)
    }

    override fun registerAdapter(listAdapter: MultiTypeListAdapter<DiffItem>) {
        listAdapter.register(LikeUserInfo::class.java, LikeUserBinder())
    }

    companion object {
        fun newInstance(topicDetailInfo: TopicDetailInfo): MomentLikeListFragment {
            return MomentLikeListFragment().apply {
                arguments = Bundle().also {
                    // The key must match the one the base fragment reads the topic from.
                    it.putParcelable("extra_topic_detail_info", topicDetailInfo)
                }
            }
        }
    }
}
