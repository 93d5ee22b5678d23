package com.lanlatix.weparty.wallet.orderhistory

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.history.OrderHistoryEmptyData
import app.ui.decor.SpaceItemDecoration
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.wallet.data.OrderHistoryListErrorEmptyType
import com.lanlatix.weparty.wallet.databinding.FragmentConsumptionHistoryBinding
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import platform.ApiResult
import wallet.adapter.OrderHistoryEmptyViewBinder

/**
 * A history page of one kind of record, a row each; as the other history pages, an empty or failed
 * list shows a single row. Its layout holds the same pull-to-refresh list as the consumption page,
 * so that page's binding binds it.
 */
abstract class RecordHistoryFragment<T>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private val binding by viewBinding(FragmentConsumptionHistoryBinding::bind)
    private val listAdapter = MultiTypeAdapter()
    protected val walletViewModel: WalletViewModel by viewModels { WalletViewModelFactory() }

    /** Registers the row of a record in [adapter]. */
    protected abstract fun registerRow(adapter: MultiTypeAdapter)

    /** Asks the view model for the records. */
    protected abstract fun loadRecords()

    /** The records, as the view model hands them over. */
    protected abstract fun records(): LiveData<ApiResult<List<T>>>

    /** The row item of [record]. */
    protected abstract fun rowOf(record: T): Any

    private fun showEmptyRow(type: OrderHistoryListErrorEmptyType) {
        listAdapter.setItems(listOf(OrderHistoryEmptyData(type)))
        listAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        super.initViews()
        registerRow(listAdapter)
        listAdapter.register(OrderHistoryEmptyData::class.java, OrderHistoryEmptyViewBinder())
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(8F), ScreenUtils.dp2px(40F)))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadRecords() }
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    override fun loadData() {
        super.loadData()
        loadRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        records().observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            when {
                result !is ApiResult.Success -> showEmptyRow(OrderHistoryListErrorEmptyType.NetError)
                result.data.isNullOrEmpty() -> showEmptyRow(OrderHistoryListErrorEmptyType.ListEmpty)
                else -> {
                    listAdapter.setItems(result.data.map { rowOf(it) })
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
