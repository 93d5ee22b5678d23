package com.lanlatix.weparty.wallet.orderhistory

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.history.OrderHistoryEmptyData
import app.order.history.GameCoinsConsumptionHistoryListItemData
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
import platform.Result2
import wallet.adapter.OrderHistoryEmptyViewBinder
import wallet.adapter.GameCoinsRecordAdapter

/**
 * Lists the game coins gained and spent; as the other history pages, an empty or failed list shows a single row. Its layout holds
 * the same pull-to-refresh list as the consumption page, so that page's binding binds it.
 */
class GameCoinsConsumptionHistoryFragment : BaseFragment(R.layout.fragment_game_coin_consumption_history) {

    private val binding by viewBinding(FragmentConsumptionHistoryBinding::bind)
    private val listAdapter = MultiTypeAdapter()
    private val walletViewModel: WalletViewModel by viewModels { WalletViewModelFactory() }

    private fun showEmptyRow(type: OrderHistoryListErrorEmptyType) {
        listAdapter.setItems(listOf(OrderHistoryEmptyData(type)))
        listAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        super.initViews()
        listAdapter.register(GameCoinsConsumptionHistoryListItemData::class.java, GameCoinsRecordAdapter())
        listAdapter.register(OrderHistoryEmptyData::class.java, OrderHistoryEmptyViewBinder())
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(8F), ScreenUtils.dp2px(40F)))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { walletViewModel.loadGameCoinsRecords() }
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    override fun loadData() {
        super.loadData()
        walletViewModel.loadGameCoinsRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        walletViewModel.getGameCoinsRecords().observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            when {
                result !is Result2.Success -> showEmptyRow(OrderHistoryListErrorEmptyType.NetError)
                result.data.isNullOrEmpty() -> showEmptyRow(OrderHistoryListErrorEmptyType.ListEmpty)
                else -> {
                    listAdapter.setItems(result.data.map { GameCoinsConsumptionHistoryListItemData(it) })
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
