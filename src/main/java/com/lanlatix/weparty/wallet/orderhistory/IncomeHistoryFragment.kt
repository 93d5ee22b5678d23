/*
 * Shows diamond income records in a pull-to-refresh list. initViews registers the row binders and
 * makes a pull re-fetch through WalletViewModel, and loadData starts the first fetch.
 * observeViewModel receives every result and replaces the whole list with record rows, an
 * empty-list row, or a network-error row. Each result also ends the refresh animation.
 */
package com.lanlatix.weparty.wallet.orderhistory

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import wallet.adapter.DiamondRecordAdapter as IncomeHistoryBinder
import wallet.adapter.OrderHistoryEmptyViewBinder as OrderHistoryEmptyBinder
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.data.OrderHistoryListErrorEmptyType
import com.lanlatix.weparty.wallet.databinding.FragmentIncomeHistoryBinding
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import app.ui.decor.SpaceItemDecoration
import app.order.history.IncomeHistoryListItemData as IncomeHistoryItem
import app.order.history.OrderHistoryEmptyData
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy

class IncomeHistoryFragment : BaseFragment(R.layout.fragment_income_history) {

    private val binding by viewBinding { FragmentIncomeHistoryBinding.bind(it) }

    /**
     * Binders are registered in initViews, which must happen before any setItems call.
     */
    private val listAdapter by fastLazy {
        MultiTypeAdapter()
    }

    private val walletViewModel by viewModels<WalletViewModel> { WalletViewModelFactory() }

    /**
     * Replaces the list with one placeholder row, drawn by the empty binder.
     */
    private fun showListEmptyView() {
        listAdapter.setItems(listOf(OrderHistoryEmptyData(OrderHistoryListErrorEmptyType.ListEmpty)))
        listAdapter.notifyDataSetChanged()
    }

    private fun showNetErrorView() {
        listAdapter.setItems(listOf(OrderHistoryEmptyData(OrderHistoryListErrorEmptyType.NetError)))
        listAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        super.initViews()
        // Each item class put into the list needs a binder registered here.
        listAdapter.register(IncomeHistoryItem::class.java, IncomeHistoryBinder())
        listAdapter.register(OrderHistoryEmptyData::class.java, OrderHistoryEmptyBinder())
        binding.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(40f)))
        }

        // 设置下拉刷新
        binding.refreshLayout.setEnableLoadMore(false)
        // The pull only triggers the fetch; the observer below handles the result and stops the
        // spinner.
        binding.refreshLayout.setOnRefreshListener {
            walletViewModel.fetchDiamondRecords()
        }
        // 设置下拉刷新加载样式
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    override fun loadData() {
        super.loadData()
        walletViewModel.fetchDiamondRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        walletViewModel.getDiamondRecords().observe(viewLifecycleOwner) {
            // Called before the result checks, so success, empty and error results all stop the
            // header.
            binding.refreshLayout.finishRefresh()
            if (it is ApiResult.Success) {
                // A null or empty list shows the empty row rather than a blank screen.
                if (it.data.isNullOrEmpty()) {
                    showListEmptyView()
                    return@observe
                }

                // Each triple's three values go to the item constructor in order, and the new list
                // replaces the old one, so a refresh never appends.
                val flowIds = arrayListOf<IncomeHistoryItem>()
                for(item in it.data) {
                    flowIds += IncomeHistoryItem(item.first, item.second, item.third)
                }
                listAdapter.setItems(flowIds)
                listAdapter.notifyDataSetChanged()
            } else {
                // Any non-Success result shows the network-error row.
                showNetErrorView()
            }
        }
    }
}
