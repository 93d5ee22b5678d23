/*
 * Shows the user's coin consumption records in a pull-to-refresh list backed by one
 * MultiTypeAdapter. Both the first load and each refresh call fetchCoinConsumeRecords on the
 * WalletViewModel, and every observed result replaces the whole list. A Success with records maps
 * each record into a row. A null or empty Success shows one ListEmpty placeholder, and any other
 * result shows a NetError placeholder.
 */
package com.lanlatix.weparty.wallet.orderhistory

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.history.ConsumptionHistoryListItemData as ConsumptionHistoryItem
import app.order.history.OrderHistoryEmptyData
import app.ui.decor.SpaceItemDecoration
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.data.OrderHistoryListErrorEmptyType
import com.lanlatix.weparty.wallet.databinding.FragmentConsumptionHistoryBinding
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as simpleLazy
import wallet.adapter.ConsumptionHistoryItemViewBinder
import wallet.adapter.OrderHistoryEmptyViewBinder

class ConsumptionHistoryFragment : BaseFragment(R.layout.fragment_consumption_history) {

    private val binding by viewBinding(FragmentConsumptionHistoryBinding::bind)
    /**
     * Created on first use. Record rows and placeholders share this adapter, so it holds either
     * one placeholder or only record rows.
     */
    private val listAdapter by simpleLazy { MultiTypeAdapter() }
    /**
     * Scoped to this fragment, so the fetched records survive a configuration change.
     */
    private val walletViewModel: WalletViewModel by viewModels { WalletViewModelFactory() }

    /**
     * Replaces all rows with one ListEmpty placeholder and redraws the whole list.
     */
    private fun showListEmptyView() {
        listAdapter.setItems(listOf(OrderHistoryEmptyData(OrderHistoryListErrorEmptyType.ListEmpty)))
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Same as above but with the NetError placeholder, shown for every non-Success result.
     */
    private fun showNetErrorView() {
        listAdapter.setItems(listOf(OrderHistoryEmptyData(OrderHistoryListErrorEmptyType.NetError)))
        listAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        super.initViews()
        // Two row types: record rows, and the placeholder row used by both the empty and the error
        // state.
        listAdapter.register(ConsumptionHistoryItem::class.java, ConsumptionHistoryItemViewBinder())
        listAdapter.register(OrderHistoryEmptyData::class.java, OrderHistoryEmptyViewBinder())
        binding.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            // Sizes of 8 dp and 40 dp are converted to pixels and passed as the item and edge
            // spacing.
            val itemSpacing = ScreenUtils.dp2px(8F)
            val edgeSpacing = ScreenUtils.dp2px(40F)
            addItemDecoration(SpaceItemDecoration(itemSpacing, edgeSpacing))
        }
        binding.refreshLayout.apply {
            // The fetch takes no page, so the whole list arrives at once and load-more stays off.
            setEnableLoadMore(false)
            setOnRefreshListener { walletViewModel.fetchCoinConsumeRecords() }
            setEnableRefresh(true)
            setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
        }
    }

    override fun loadData() {
        super.loadData()
        walletViewModel.fetchCoinConsumeRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so the callback stops once the view is destroyed. The
        // refresh spinner is stopped for every result, error included, before rows are chosen.
        walletViewModel.getCoinConsumeRecords().observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // A null list and an empty list are treated alike: a Success with 0 records
                    // gives one ListEmpty row.
                    if (data.isNullOrEmpty()) {
                        showListEmptyView()
                    } else {
                        // Each info becomes one row, so 3 records give 3 rows, and any placeholder
                        // is dropped.
                        val list = mutableListOf<ConsumptionHistoryItem>()
                        for (info in data) {
                            list.add(ConsumptionHistoryItem(info))
                        }
                        listAdapter.setItems(list)
                        listAdapter.notifyDataSetChanged()
                    }
                }
                else -> {
                    // Every variant other than Success, whatever its cause, is shown as a network
                    // error.
                    showNetErrorView()
                }
            }
        }
    }
}
