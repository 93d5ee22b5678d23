/*
 * Shows the gifts sent to a moment as a paged list inside the shared comment-list screen. The base
 * class drives paging through loadListData, and results come back through the view model's
 * giftResult. This fragment merges those results into dataList and hands the list to the adapter.
 * A gift notification forces a fresh reload.
 */
package com.lanlatix.weparty.moment.usermoment.gift

import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.moment.adapter.MomentGiftItemViewBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import com.lanlatix.weparty.moment.data.MomentGiftInfo
import com.lanlatix.weparty.moment.usermoment.detail.BaseCommentListFragment
import app.room.notify.ListDiffItem as DiffItem
import platform.ApiResult

class MomentGiftListFragment : BaseCommentListFragment() {

    override fun loadListData(momentId: Long, page: Int) {
        momentViewModel.requestGiftList(momentId, page)
    }

    override fun momentDataListErrorEmptyType(): MomentDataListErrorEmptyType {
        return MomentDataListErrorEmptyType.NoGift
    }

    override fun registerAdapter(listAdapter: MultiTypeListAdapter<DiffItem>) {
        listAdapter.register(MomentGiftInfo::class.java, MomentGiftItemViewBinder())
    }

    /**
     * The base observers are set up first. Both refresh indicators are stopped before the result
     * is examined, so they end on success and on failure alike.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        momentViewModel.giftResult.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is ApiResult.Success -> {
                    // A pull-to-refresh replaces the list and a load-more appends to it. isRefresh
                    // is cleared afterwards, so later pages append until the next refresh sets it
                    // again.
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(it.value.giftList)
                    // Load-more stays enabled only while the server reports further pages.
                    binding.refreshLayout.setEnableLoadMore(it.value.hasMore)
                    listAdapter.submitList(dataList)
                    initEmptyView()
                    isRefresh = false
                }
                is ApiResult.Failure -> {
                    // roll back the page that failed to load
                    if (!isRefresh && pageNo > 0) {
                        // Example: a failed load-more of page 3 brings pageNo back to 2, so the
                        // next load-more asks for page 3 again. A failed refresh leaves pageNo
                        // untouched.
                        pageNo--
                    }
                    initEmptyView()
                }
            }
        }
        // When giftViewModel is null, gift notifications are not observed. Otherwise each
        // notification pulls a refresh through autoRefresh.
        giftViewModel?.getGiftNotify()?.observe(viewLifecycleOwner) {
            binding.refreshLayout.autoRefresh()
        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    companion object
}
