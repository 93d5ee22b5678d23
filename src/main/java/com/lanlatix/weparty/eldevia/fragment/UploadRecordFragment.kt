/*
 * Shows the user's uploaded song records as a paged list with pull-to-refresh and load-more.
 * initViews wires the refresh layout and registers one item binder per row type, loadData asks for
 * the first page, and observeViewModel receives each page from UploadViewModel. The PageCursor is
 * shared by both directions: refresh resets it, load-more advances it, and the observer checks it
 * to choose between replacing and appending rows. An empty first page becomes a single placeholder
 * row.
 */
package com.lanlatix.weparty.eldevia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.eldevia.R
import com.lanlatix.weparty.eldevia.data.UploadRecordListErrorEmptyType
import com.lanlatix.weparty.eldevia.databinding.FragmentContributionsUploadRecordBinding
import com.lanlatix.weparty.eldevia.databinding.HeadlineData
import com.lanlatix.weparty.eldevia.databinding.UploadEmptyBinding
import com.lanlatix.weparty.eldevia.viewmodel.UploadViewModel
import music.model.PageCursor
import com.lanlatix.frame.base.lazyNone
import app.ixsatec.model.SongRecord
import app.ixsatec.model.UploadRecordListErrorEmptyData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class UploadRecordFragment : BaseFragment(R.layout.fragment_contributions_upload_record) {
    companion object {
        fun newInstance(): UploadRecordFragment {
            return UploadRecordFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val binding by viewBinding(FragmentContributionsUploadRecordBinding::bind)

    private val listAdapter by lazyNone { MultiTypeAdapter() }

    private val uploadViewModel by viewModels<UploadViewModel>()

    /**
     * Must stay unchanged between a request and its result, because the observer reads isAtStart
     * only when the page arrives.
     */
    private val pageHandler: PageCursor = PageCursor(end = 20)

    /**
     * The only place that asks for records, so callers move the cursor first and then call this.
     */
    private fun getUserAddRecord() {
        uploadViewModel.loadRecords(pageHandler.current, pageHandler.end)
    }

    override fun initViews() {
        super.initViews()
        binding.refreshLayout.setEnableLoadMore(true)
        // With auto load-more on, the layout can call onLoadMore by itself when the list is
        // scrolled to its end, not only on a pull-up gesture.
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting before the request makes the arriving page count as a first page, so
                // it replaces the list instead of being appended.
                pageHandler.reset()
                getUserAddRecord()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request, so the observer sees a non-start cursor and
                // appends.
                pageHandler.next()
                getUserAddRecord()
            }
        })
        // Items put into listAdapter must be one of these two classes, since each class is mapped
        // to its own binder here.
        listAdapter.register(SongRecord::class.java, RecordAdapter())
        listAdapter.register(UploadRecordListErrorEmptyData::class.java, EmptyAdapter())
        binding.recyclerView.setAdapter(listAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(binding.recyclerView.context))
    }

    override fun loadData() {
        super.loadData()
        getUserAddRecord()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        uploadViewModel.recordList().observe(this) {
            if (pageHandler.isAtStart()) {
                // Only a first page can turn into the placeholder; an empty later page appends
                // nothing and leaves the rows as they are.
                if (it.isEmpty()) {
                    listAdapter.items = listOf(UploadRecordListErrorEmptyData(UploadRecordListErrorEmptyType.ListEmpty))
                } else {
                    listAdapter.items = it
                }
            } else {
                // The current items are copied into a new mutable list, which then replaces the
                // old one. For example, 20 rows plus a next page of 20 become 40 rows.
                listAdapter.items.toMutableList().let { origin ->
                    origin.addAll(it)
                    listAdapter.items = origin
                }
            }
            // Every row is rebound because the list is replaced as a whole rather than edited by
            // position.
            listAdapter.notifyDataSetChanged()
            // Both finish calls run because the result does not say whether a refresh or a
            // load-more asked for it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    inner class EmptyAdapter : MultiTypeBinder<UploadRecordListErrorEmptyData, BaseViewHolder<UploadEmptyBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<UploadEmptyBinding> {
            return BaseViewHolder(UploadEmptyBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: BaseViewHolder<UploadEmptyBinding>, item: UploadRecordListErrorEmptyData) {
            // The item's error type is not read, so every placeholder row shows the same icon and
            // hint.
            holder.binding.emptyErrorView.setData(
                icRes = com.lanlatix.weparty.R.drawable.common_content_empty_ic,
                hintStr = R.string.eldevia_no_upload_record,
            )
        }
    }

    inner class RecordAdapter : MultiTypeBinder<SongRecord, BaseViewHolder<HeadlineData>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<HeadlineData> {
            return BaseViewHolder(HeadlineData.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: BaseViewHolder<HeadlineData>, item: SongRecord) {
            holder.binding.songName.text = item.songName
            // 0: waiting for review, 1: passed, 2: rejected
            when (item.status) {
                // A status outside 0 to 2 matches no branch, so statusText and statusIcon keep
                // whatever they showed before.
                0 -> {
                    holder.binding.statusText.text = getString(R.string.eldevia_waiting)
                    holder.binding.statusText.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_777777))
                    holder.binding.statusIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_record_wait_ic))
                }
                1 -> {
                    holder.binding.statusText.text = getString(R.string.eldevia_pass)
                    holder.binding.statusText.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_app_main))
                    holder.binding.statusIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_record_pass_ic))
                }
                2 -> {
                    holder.binding.statusText.text = getString(R.string.eldevia_lose)
                    holder.binding.statusText.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FA5353))
                    holder.binding.statusIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_record_no_pass_ic))
                }
            }
        }
    }
}
