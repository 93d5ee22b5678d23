/*
 * Shows the user's game-coin balance and a three-column grid of game-coin exchange options, both
 * loaded through WalletViewModel. onResume requests the balance and the option list, and
 * observeViewModel renders what comes back: the balance text, the option rows, or a single
 * full-width empty or network-error row. Tapping an option reaches onExchangeClick through
 * HeadlineOpListener, which opens a confirm dialog. Confirming shows loading and starts
 * coinExchange. When the exchange result arrives, the loading is dismissed, the result is toasted,
 * and both the balance and the list are requested again.
 */
package com.lanlatix.weparty.wallet.gamecoins

import wallet.adapter.ExchangeListAdapter
import adapter.HeadlineOpListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.data.ExchangeListErrorEmptyType
import com.lanlatix.weparty.wallet.databinding.FragmentGameCoinBinding
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import app.url.UrlConfig
import app.ui.decor.GridSpacingDecoration
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem as ExchangeItemDiffCallback
import app.ui.utils.dpToPx
import app.order.history.ExchangeListErrorEmptyData as ExchangeErrorItem
import app.order.history.ExchangeItem
import app.order.history.ExchangeGameCoinsListItemData as GameCoinsConfigItem
import app.payment.model.GoldGameCoinsConfigInfo
import app.level.log.ToastHelper

class GameCoinsFragment : BaseFragment(R.layout.fragment_game_coin), HeadlineOpListener.Listener {

    private val binding by viewBinding(FragmentGameCoinBinding::bind)

    private val walletViewModel by viewModels<WalletViewModel> { WalletViewModelFactory() }

    /**
     * The span lookup reads this adapter's current list, so item types are registered in initViews
     * before any list is submitted.
     */
    private val listAdapter: MultiTypeListAdapter<ExchangeItem> by fastLazy { MultiTypeListAdapter(ExchangeItemDiffCallback()) }

    override fun initViews() {
        super.initViews()
        listAdapter.apply {
            // HeadlineOpListener receives this fragment as its Listener, which is how option taps
            // reach onExchangeClick.
            this.register(GameCoinsConfigItem::class.java, HeadlineOpListener(this@GameCoinsFragment))
            this.register(ExchangeErrorItem::class.java, ExchangeListAdapter())
        }
        val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        // ExchangeErrorItem rows take the full width of the three columns
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull yields null for a position outside the current list, so such a
                // position falls to span 1 instead of throwing.
                return when (listAdapter.getCurrentList().getOrNull(position)) {
                    is ExchangeErrorItem -> 3
                    else -> 1
                }
            }
        }

        binding.rvDiamondList.layoutManager = gridLayoutManager
        binding.rvDiamondList.adapter = listAdapter
        binding.rvDiamondList.addItemDecoration(
            GridSpacingDecoration(
                3,
                ScreenUtils.dpToPx(8f),
                ScreenUtils.dpToPx(8f),
                false
            )
        )
        // activity?.let skips navigation when the fragment is detached, since Router.build needs
        // the activity.
        binding.btnFaq.setOnClickListener {
            activity?.let {
                Router.build(it, "/web/full_screen")
                    .withString("extra_url", UrlConfig.walletFaq1Url)
                    .navigate()
            }
        }
    }

    /**
     * The result is not returned here; it arrives through the getDiamondTransferConfigs observer.
     */
    private fun requestGameCoinsExchangeList() {
        walletViewModel.loadGoldTransferGameCoinsConfig(ProfileModule.getCurrentUid())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A Failure with an empty message updates nothing and shows no toast, so the previous
        // balance text stays.
        walletViewModel.balanceLiveData().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                updateMyGameCoinsCount(it.data)
            } else if (it is ApiResult.Failure) {
                if (it.error.msg.isNotEmpty())
                    ToastHelper.showToastText(it.error.msg)
            }
        }

        // A null or empty list becomes a single empty-state row. Any non-Success result becomes a
        // network-error row. Only a non-empty Success restores the normal padding and maps each
        // config to a grid item.
        walletViewModel.getDiamondTransferConfigs().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                val data = it.data
                if (data.isNullOrEmpty()) {
                    showExchangeListEmptyView()
                } else {
                    showErrorView(false)
                    listAdapter.submitList(data.map { GameCoinsConfigItem(it) })
                }
            } else {
                showExchangeNetErrorView()
            }
        }

        // This runs for every exchange result, successful or not. It pairs with showLoading in the
        // dialog's confirm, then re-requests the balance and the list so both reflect the
        // exchange.
        walletViewModel.getExchangeEnabled().observe(viewLifecycleOwner) { result ->
            dismissLoading()
            ToastHelper.showResult(result)
            walletViewModel.refreshBalance()
            requestGameCoinsExchangeList()
        }
    }

    private fun showExchangeListEmptyView() {
        showErrorView(true)
        listAdapter.submitList(listOf(ExchangeErrorItem(ExchangeListErrorEmptyType.GameCoinsExchangeListEmpty)))
    }

    private fun showExchangeNetErrorView() {
        showErrorView(true)
        listAdapter.submitList(listOf(ExchangeErrorItem(ExchangeListErrorEmptyType.NetError)))
    }

    /**
     * The error or empty state pads the list 8dp left and right and 28dp top and bottom. The
     * normal state uses 8dp on all sides.
     */
    private fun showErrorView(isError: Boolean) {
        if (isError) {
            binding.rvDiamondList.setPadding(dpToPx(8), dpToPx(28), dpToPx(8), dpToPx(28))
        } else {
            val padding = dpToPx(8)
            binding.rvDiamondList.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Nothing is sent until the user confirms. Because the dialog is cancelable, dismissing it
     * performs no exchange and shows no loading.
     */
    override fun onExchangeClick(gameCoinsConfigInfo: GoldGameCoinsConfigInfo) {
        val dialog = CommonDialog.CommonDialogBuilder()
            .message(ResourceUtils.getString(com.lanlatix.weparty.wallet.R.string.wallet_game_coins_exchange_confirm_tip))
            .onConfirm {
                showLoading()
                walletViewModel.coinExchange(gameCoinsConfigInfo.id.toLong())
            }
            .cancelable(true)
            .build()
        dialog.show(childFragmentManager)
    }

    /**
     * Reloading on every resume means the balance and options are refetched whenever the user
     * returns to this screen, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        walletViewModel.refreshBalance()
        requestGameCoinsExchangeList()
    }

    /**
     * The count is shown as its plain decimal string, with no grouping or formatting.
     */
    private fun updateMyGameCoinsCount(count: Long) {
        binding.tvGameCoinsCount.text = count.toString()
    }
}
