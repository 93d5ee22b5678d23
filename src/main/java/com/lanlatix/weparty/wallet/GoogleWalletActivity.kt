/*
 * Shows coin recharge products in a three-column grid and starts a purchase when one is tapped.
 * setupPayChannel sets up the default pay channel, and only on success asks the view model for the
 * product list. The observer in observeViewModel turns each result into either product cells or a
 * single full-width placeholder. Both kinds of item share one adapter whose binders are registered
 * in onPreInit. A tap reports a click event, resets attribution and runs buyProduct, and activity
 * results are passed on to WalletModule.
 */
package com.lanlatix.weparty.wallet

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import wallet.adapter.EmptyStateBinder
import wallet.adapter.RechargeProductAdapter as RechargeProductBinder
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.constant.ProductFlavor
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.lanlatix.weparty.module.wallet.data.ProductType
import com.lanlatix.weparty.module.wallet.data.RechargeListEmptyError
import com.lanlatix.weparty.wallet.data.RechargeListErrorEmptyType
import com.lanlatix.weparty.wallet.pay.payManager
import com.lanlatix.weparty.wallet.stat.PayStatEvent
import com.lanlatix.weparty.wallet.stat.PayStatMapper
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.WalletActivityBinding
import app.ui.decor.GridSpacingDecoration
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem as ProductDiffCallback
import app.order.history.RechargeListErrorEmptyData as RechargeErrorItem
import app.order.history.RechargeItem
import app.order.history.RechargeListItemData as RechargeListItem
import app.payment.model.ProductInfo
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import app.ui.utils.dpToPx

class GoogleWalletActivity : BaseActivity(), RechargeProductBinder.RechargeListener {
    /**
     * Inflated on first access without synchronization; setContentView in onPreInit touches it, so
     * later reads reuse that same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WalletActivityBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through WalletViewModelFactory, so LiveData observed here outlives
     * configuration changes.
     */
    private val walletViewModel by viewModels<WalletViewModel> { WalletViewModelFactory() }

    /**
     * One adapter holds product items and error items; the binder registered for each item class
     * in onPreInit draws it.
     */
    private val listAdapter by fastLazy { MultiTypeListAdapter<RechargeItem>(ProductDiffCallback()) }

    override fun initListeners() {
        super.initListeners()
        setupPayChannel()
    }

    /**
     * Replaces the whole grid with one placeholder item, which the span lookup stretches across
     * all three columns.
     */
    private fun showEmptyList() {
        listAdapter.submitList(
            listOf(RechargeErrorItem(RechargeListErrorEmptyType.RechargeListEmpty))
        )
    }

    private fun showNetError() {
        listAdapter.submitList(
            listOf(RechargeErrorItem(RechargeListErrorEmptyType.NetError))
        )
    }

    private fun showGoogleNoInstall() {
        listAdapter.submitList(
            listOf(RechargeErrorItem(RechargeListErrorEmptyType.GoogleNoInstall))
        )
    }

    private fun setupPayChannel() {
        // When channel setup fails, the product list is never requested, so the list observer gets
        // nothing and the placeholder is shown from here instead.
        walletViewModel.setupPayChannel(PayChannel.defaultChannel()).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    walletViewModel.loadRechargeList(PayChannel.defaultChannel())
                }
                is ApiResult.Failure -> {
                    // Server code 1002: the payment app is not installed
                    if (it.error.serverCode == 1002) {
                        showGoogleNoInstall()
                        return@observe
                    }
                    // Any failure code other than 1002 shows the network error placeholder.
                    showNetError()
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        walletViewModel.getRechargeProducts().observe(this) {
            // The list is rebuilt on every emission and only Coin products are kept. For example,
            // five products of which three are Coin give three cells in one row; if none are Coin,
            // an empty list is submitted rather than the empty placeholder.
            val list = mutableListOf<RechargeItem>()
            when (it) {
                is ApiResult.Success -> {
                    it.data.forEach { product ->
                        if (product.productType == ProductType.Coin.type) {
                            list.add(RechargeListItem(product))
                        }
                    }
                    listAdapter.submitList(list)
                }
                is ApiResult.Failure -> {
                    // A RechargeListEmptyError gets its own placeholder, distinct from the network
                    // error.
                    if (it.error is RechargeListEmptyError) {
                        showEmptyList()
                    } else {
                        showNetError()
                    }
                }
                else -> showNetError()
            }
        }
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        // Binders must be registered before any item of that class is submitted.
        listAdapter.register(RechargeListItem::class.java, RechargeProductBinder(this))
        listAdapter.register(RechargeErrorItem::class.java, EmptyStateBinder())
        binding.rvRechargeList.apply {
            val layoutManager = GridLayoutManager(this@GoogleWalletActivity, 3)
            // Error and empty items take the whole row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // An error item spans all 3 columns and products span 1. getOrNull returns 1
                    // for a position outside the current list.
                    return if (listAdapter.getCurrentList().getOrNull(position) is RechargeErrorItem) {
                        3
                    } else {
                        1
                    }
                }
            }
            this.layoutManager = layoutManager
            adapter = listAdapter
            // The decoration adds an 8dp gap between the three columns with no vertical gap or
            // outer edge. The 8dp padding set below supplies the border around the grid.
            val spacingDecoration = GridSpacingDecoration(
                3,
                spacing = ScreenUtils.dpToPx(8F),
                verticalSpacing = ScreenUtils.dpToPx(0F),
                includeEdge = false
            )
            addItemDecoration(spacingDecoration)
            val padding = 8.dpToPx()
            setPadding(
                padding, padding, padding, padding
            )
        }
        // The title follows the build flavor.
        if (ProductFlavor.isHuawei()) {
            binding.topBar.setTitle(ResourceUtils.getString(R.string.wallet_huawei_wallet))
        } else {
            binding.topBar.setTitle(ResourceUtils.getString(R.string.wallet_google_wallet))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded so WalletModule can finish purchase flows started
        // from this screen.
        WalletModule.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRechargeClick(productInfo: ProductInfo) {
        // The click is reported before the purchase starts, with channel, coin amount and currency
        // taken from the tapped product.
        PayStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            button.set(PayStatEvent.Btn.RECHARGE)
            payChannel.set(PayStatMapper.map(productInfo.channel))
            coin.set(productInfo.coin)
            currency.set(productInfo.priceCurrencyCode)
        }.report()

        AttributionModule.reset()

        showLoading()
        // Each emission, success or failure, ends the loading state and refreshes payManager. For
        // products with an active corner mark, the list is also reloaded, which feeds the observer
        // in observeViewModel again.
        walletViewModel.buyProduct(this, productInfo).observe(this) {
            dismissLoading()
            payManager.refresh()
            if (productInfo.isCornerMarkActive) {
                walletViewModel.loadRechargeList(PayChannel.defaultChannel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AttributionModule.reset()
    }

    companion object
}
