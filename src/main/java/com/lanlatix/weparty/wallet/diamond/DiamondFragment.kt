/*
 * Shows the user's diamond balance and a three-column grid of diamond-to-gold exchange offers,
 * with a single full-width placeholder item for the empty, disabled and network-error states.
 * initViews sets up the adapter, the grid and the rule link, and observeViewModel subscribes to
 * the balance, the offer list and the getLuckyCoinsEnabled LiveData from WalletViewModel. onResume
 * and every getLuckyCoinsEnabled emission refresh the balance and re-request the list. Tapping an
 * offer opens a confirm dialog that shows loading and calls exchange, and loading ends only when
 * the getLuckyCoinsEnabled observer calls dismissLoading.
 */
package com.lanlatix.weparty.wallet.diamond

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppVersionInfo
import app.ui.utils.dpToPxInt
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.data.ExchangeListErrorEmptyType
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import wallet.adapter.ExchangeListAdapter
import binder.ExchangeListItemBinder
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazy2
import databinding.FragmentDiamondBinding
import app.ui.decor.GridSpacingDecoration
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem as ExchangeItemDiffer
import app.order.history.ExchangeListErrorEmptyData as ExchangeErrorItem
import app.order.history.ExchangeItem
import app.order.history.ExchangeListItemData as ExchangeListItem
import app.payment.model.GoldDiamondConfigInfo
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.url.UrlConfig

class DiamondFragment : BaseFragment(R.layout.fragment_diamond), ExchangeListItemBinder.OnExchangeClickListener {

    private val walletViewModel by viewModels<WalletViewModel> { WalletViewModelFactory() }
    private val binding by viewBinding(FragmentDiamondBinding::bind)

    /**
     * The span lookup and the observers share this adapter, and its current list decides the span
     * sizes, so only the two registered item classes should be submitted.
     */
    private val listAdapter: MultiTypeListAdapter<ExchangeItem> by lazy2 {
        MultiTypeListAdapter(ExchangeItemDiffer())
    }

    /**
     * Passing true gives 28dp of vertical padding around the lone placeholder item, and passing
     * false restores a uniform 8dp for the offer grid.
     */
    private fun showErrorView(isShow: Boolean) {
        if (isShow) {
            binding.rvDiamondList.setPadding(8.dpToPx(), 28.dpToPx(), 8.dpToPx(), 28.dpToPx())
        } else {
            val padding = 8.dpToPx()
            binding.rvDiamondList.setPadding(padding, padding, padding, padding)
        }
    }

    private fun showExchangeListDisableView() {
        showErrorView(true)
        listAdapter.submitList(listOf(ExchangeErrorItem(ExchangeListErrorEmptyType.DisableExchange)))
    }

    /**
     * Like the other placeholder helpers, this submits a one-element list, so it replaces any
     * offers that were showing.
     */
    private fun showExchangeListEmptyView() {
        showErrorView(true)
        listAdapter.submitList(listOf(ExchangeErrorItem(ExchangeListErrorEmptyType.ExchangeListEmpty)))
    }

    private fun showExchangeNetErrorView() {
        showErrorView(true)
        listAdapter.submitList(listOf(ExchangeErrorItem(ExchangeListErrorEmptyType.NetError)))
    }

    private fun updateMyDiamondCount(count: Long) {
        binding.tvMyDiamondCount.text = count.toString()
    }

    private fun requestDiamondExchangeList() {
        // Nothing is returned here, so the UI changes only through the LiveData observed in
        // observeViewModel.
        walletViewModel.loadDiamondTransferGoldConfig(AppVersionInfo.versionCode())
    }

    override fun initViews() {
        super.initViews()
        // The fragment is registered as the click listener, so a tap on an offer reaches
        // onExchangeClick.
        listAdapter.register(ExchangeListItem::class.java, ExchangeListItemBinder(this))
        listAdapter.register(ExchangeErrorItem::class.java, ExchangeListAdapter())
        val manager = GridLayoutManager(requireActivity(), 3)
        // Error/empty items take the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull gives null for a position outside the current list, and such a
                // position gets span 1. For example, a list holding only an ExchangeErrorItem
                // gives position 0 span 3, which fills the row, while three offers take span 1
                // each and share one row.
                return if (listAdapter.getCurrentList().getOrNull(position) is ExchangeErrorItem) {
                    3
                } else {
                    1
                }
            }
        }
        binding.rvDiamondList.layoutManager = manager
        binding.rvDiamondList.adapter = listAdapter
        binding.rvDiamondList.addItemDecoration(GridSpacingDecoration(3, dpToPxInt(8f), dpToPxInt(8f), false))
        binding.tvRule.setOnClickListener {
            // When the fragment is detached, activity is null and the click is ignored.
            val ctx = activity ?: return@setOnClickListener
            Router.navigate(ctx, "/web/full_screen")
                .putExtra("extra_url", UrlConfig.walletFaq2Url)
                .start()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        walletViewModel.getDiamondBalance().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> updateMyDiamondCount(result.data)
                is ApiResult.Failure -> if (result.error.msg.isNotEmpty()) ToastHelper.showToastText(result.error.msg)
            }
        }

        walletViewModel.getRechargeChannels().observe(viewLifecycleOwner) { r ->
            when (r) {
                is ApiResult.Success -> {
                    val list = r.data
                    // A null list and an empty list both lead to the empty placeholder.
                    if (list.isNullOrEmpty()) {
                        showExchangeListEmptyView()
                    } else {
                        val items = mutableListOf<ExchangeItem>()
                        list.forEach { config ->
                            items.add(ExchangeListItem(config))
                        }
                        // The padding is reset first because an earlier placeholder may have left
                        // 28dp of vertical padding.
                        showErrorView(false)
                        listAdapter.submitList(items)
                    }
                }
                else -> {
                    // Any result that is not Success replaces the list with the network-error
                    // placeholder.
                    showExchangeNetErrorView()
                }
            }
        }

        walletViewModel.getLuckyCoinsEnabled().observe(viewLifecycleOwner) { result ->
            dismissLoading()
            ToastHelper.showResult(result)
            walletViewModel.refreshDiamondBalance()
            requestDiamondExchangeList()
        }
    }

    /**
     * The exchange is sent only after the user confirms in the dialog, and the offer id is passed
     * as a Long.
     */
    override fun onExchangeClick(diamondConfigInfo: GoldDiamondConfigInfo) {
        CommonDialog.CommonDialogBuilder()
            .setMessage(ResourceUtils.getString(R.string.wallet_exchange_confirm_tip))
            .setOnConfirm {
                this.showLoading()
                walletViewModel.exchange(diamondConfigInfo.id.toLong())
            }
            .setCancelable(true)
            .build().show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // The balance and the list are reloaded on every resume, so returning from the rule page
        // or any other screen shows fresh data.
        walletViewModel.refreshDiamondBalance()
        requestDiamondExchangeList()
    }
}
