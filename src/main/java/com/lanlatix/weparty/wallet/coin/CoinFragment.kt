/*
 * Shows the user's coin balance and a grid of coin recharge products, and offers either a native
 * product list or an embedded web page for paying. The choice comes from the third-party-pay flag:
 * onViewCreated asks the view model for it, and the observer in observeViewModel picks the channel
 * view. The native path first sets up the default pay channel, then loads the recharge list, and
 * the products observer turns that result into product items or a single full-width error item.
 * Tapping a product reports a click stat, starts the purchase and then refreshes the balance and
 * pay state. The web page receives country changes and product-refresh requests as native
 * messages.
 */
package com.lanlatix.weparty.wallet.coin

import wallet.adapter.EmptyStateBinder
import wallet.adapter.RechargeProductAdapter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.constant.ProductFlavor
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.lanlatix.weparty.module.wallet.data.ProductType
import com.lanlatix.weparty.module.wallet.data.RechargeListEmptyError
import com.lanlatix.weparty.module.webview.WebFragmentRouter
import com.lanlatix.weparty.module.webview.WebPageContainer
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.data.RechargeListErrorEmptyType
import com.lanlatix.weparty.wallet.databinding.FragmentCoinBinding
import com.lanlatix.weparty.wallet.datasource.local.WalletLocalService
import com.lanlatix.weparty.wallet.pay.payManager
import com.lanlatix.weparty.wallet.stat.PayStatEvent
import com.lanlatix.weparty.wallet.stat.PayStatMapper
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessageType
import app.ui.decor.GridSpacingDecoration
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem as ProductDiffCallback
import app.order.history.RechargeListErrorEmptyData as RechargeErrorItem
import app.order.history.RechargeItem
import app.order.history.RechargeListItemData as RechargeListItem
import app.payment.model.PayChannelCountrySelectData
import app.payment.model.ProductInfo
import platform.ApiResult
import com.lanlatix.frame.base.lazyAtomic
import app.level.log.ToastHelper
import app.url.UrlConfig
import app.ui.utils.dpToPx

/**
 * Implements RechargeListener so that RechargeProductAdapter can pass product taps back to
 * onRechargeClick.
 */
class CoinFragment : BaseFragment(R.layout.fragment_coin), RechargeProductAdapter.RechargeListener {

    private val binding by ViewBindingHelper.viewBinding(this, FragmentCoinBinding::bind)

    /**
     * Scoped to the hosting activity, so the fragment shares this instance and its LiveData with
     * anything else in that activity.
     */
    private val walletViewModel by activityViewModels<WalletViewModel> { WalletViewModelFactory() }

    /**
     * May be null, and every use goes through a safe call, so the recharge package entrance and
     * its refresh are simply skipped when it is null.
     */
    private val rechargePackageViewModel by lazyAtomic { OperationModule.getPopupEntry(requireActivity()) }

    /**
     * A single adapter holds both product items and error items, and initViews registers a binder
     * for each type.
     */
    private val listAdapter by lazyAtomic { MultiTypeListAdapter<RechargeItem>(ProductDiffCallback()) }

    /**
     * Created the first time the web path is shown and reused afterwards; while it is null (on the
     * native path), the native messages sent to it are dropped.
     */
    private var webChannelView: WebPageContainer? = null

    /**
     * Nullable like rechargePackageViewModel, so the country observer is only attached when an
     * instance exists.
     */
    private val countryViewModel by lazyAtomic { ProfileModule.observeUserDecor(requireActivity()) }

    private fun showChannelView(isNative: Boolean) {
        if (isNative) {
            showNativeChannelView()
        } else {
            showWebChannelView()
        }
    }

    /**
     * Error views call this with true to give the list a 20dp bottom margin, and a successful
     * product load calls it with false to remove the margin.
     */
    private fun showErrorView(isError: Boolean) {
        if(isError) {
            binding.rvRechargeList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = 20.dpToPx()
            }
        } else {
            binding.rvRechargeList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = 0.dpToPx()
            }
        }
    }

    private fun showNativeChannelView() {
        binding.nativeChannelContainer.visibility = View.VISIBLE
        binding.webChannelContainer.visibility = View.GONE
        // The list is loaded only after the channel setup succeeds, and its result reaches the
        // screen through the getRechargeProducts observer, not this one.
        walletViewModel.setupPayChannel(PayChannel.defaultChannel()).observe(viewLifecycleOwner){
            when (it) {
                is ApiResult.Success -> {
                    walletViewModel.loadRechargeList(PayChannel.defaultChannel())
                }
                is ApiResult.Failure -> {
                    // server code 1002: the pay channel is unsupported
                    if (it.error.serverCode == 1002) {
                        showRechargeUnSupportView()
                    } else {
                        showRechargeNetErrorView()
                    }
                }
            }
        }
    }

    private fun showRechargeListEmptyView() {
        showErrorView(true)
        // Replaces the whole list with one error item, which the span lookup stretches across all
        // three columns.
        listAdapter.setItems(listOf(RechargeErrorItem(RechargeListErrorEmptyType.RechargeListEmpty)))
    }

    private fun showRechargeNetErrorView() {
        showErrorView(true)
        listAdapter.setItems(listOf(RechargeErrorItem(RechargeListErrorEmptyType.NetError)))
    }

    private fun showRechargeUnSupportView() {
        showErrorView(true)
        listAdapter.setItems(listOf(RechargeErrorItem(RechargeListErrorEmptyType.GoogleNoInstall)))
    }

    private fun showWebChannelView() {
        binding.nativeChannelContainer.visibility = View.GONE
        binding.webChannelContainer.visibility = View.VISIBLE
        // Reusing the existing instance keeps a second web fragment from being built on later
        // calls.
        if (webChannelView == null) {
            webChannelView = WebFragmentRouter().getWebFragment()
        }
        // Puts the web fragment into the fl_web_channel container and loads the wallet URL.
        webChannelView?.replaceAndShow(childFragmentManager, R.id.fl_web_channel, UrlConfig.walletUrl)
    }

    private fun updateMyCoinCount(amount: Long) {
        binding.tvMyCoinCount.text = amount.toString()
    }

    override fun initViews() {
        super.initViews()
        listAdapter.register(RechargeListItem::class.java, RechargeProductAdapter(this))
        listAdapter.register(RechargeErrorItem::class.java, EmptyStateBinder())
        // Three products per row.
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull means a position outside the current list gets span 1 rather than
                // throwing. For a list holding only an error item, position 0 gets 3 and fills the
                // row, while product items take 1 each, three to a row.
                return if (listAdapter.getCurrentList().getOrNull(position) is RechargeErrorItem) {
                    3
                } else {
                    1
                }
            }
        }
        binding.rvRechargeList.layoutManager = layoutManager
        binding.rvRechargeList.adapter = listAdapter
        // Passes the same column count, 3, that the layout manager uses.
        binding.rvRechargeList.addItemDecoration(GridSpacingDecoration(3, ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(0f), false))
        binding.rvRechargeList.setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
        binding.walletFaqButton.setOnClickListener {
            activity?.let {
                Router.build(it, "/web/full_screen")
                    .withExtra("extra_url", UrlConfig.walletFaq0Url)
                    .start()
            }
        }
        binding.rechargePackageEntrance.setOnClickListener {
            // If the router returns null, nothing is shown.
            Router.getFragment<Any>("/operation/recharge_package")?.let {
                (it as BaseDialogFragment).apply {
                    // Arguments are set before show so the dialog can read them when it is
                    // created.
                    arguments = Bundle().apply {
                        putInt("extra_source", 3)
                    }
                    show(this@CoinFragment.childFragmentManager)
                }
            }
        }
        // The flavor decides which wallet name and icon appear in the header.
        if (ProductFlavor.isHuawei()) {
            binding.tvWalletName.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.wallet_huawei_wallet)
            binding.ivWalletIcon.setImageResource(R.drawable.wallet_huawei_ic)
        } else {
            binding.tvWalletName.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.wallet_google_wallet)
            binding.ivWalletIcon.setImageResource(R.drawable.wallet_google_ic)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On failure the shown balance keeps its last value, and a toast appears only when the
        // error carries a message.
        walletViewModel.giftLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    updateMyCoinCount(it.value)
                }
                is ApiResult.Failure -> {
                    if (it.error.msg.isNotEmpty()) {
                        ToastHelper.showToastText(it.error.msg)
                    }
                }
            }
        }
        // Any result other than Success with true, including a failure or false, falls back to the
        // native channel view.
        walletViewModel.getThirdPayOpen().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success && it.value) {
                showChannelView(false)
            } else {
                showChannelView(true)
            }
        }
        // Only products whose type matches the coin type become list items, and the rest are
        // dropped. A successful result with no coin products therefore gives an empty grid, not
        // the empty-list error item; that item appears only for RechargeListEmptyError.
        walletViewModel.getRechargeProducts().observe(viewLifecycleOwner) { it: ApiResult<List<ProductInfo>>? ->
            val productList = arrayListOf<RechargeItem>()
            when(it) {
                is ApiResult.Success -> {
                    for(product in it.value) {
                        if (product.productType == ProductType.Coin.type) {
                            productList.add(RechargeListItem(product))
                        }
                    }
                    showErrorView(false)
                    listAdapter.setItems(productList)
                }
                is ApiResult.Failure -> {
                    if (it.error is RechargeListEmptyError) {
                        showRechargeListEmptyView()
                    } else {
                        showRechargeNetErrorView()
                    }
                }
                else -> {
                    // A null or unrecognised result is treated as a network error.
                    showRechargeNetErrorView()
                }
            }
        }
        // A null config hides the entrance, and otherwise its icon is chosen by the app's current
        // language code.
        rechargePackageViewModel?.entranceConfigs()?.get(EntranceType.WALLET_COIN)?.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.rechargePackageEntrance.visibility = View.GONE
            } else {
                binding.rechargePackageEntrance.visibility = View.VISIBLE
                binding.rechargePackageEntrance.setImageUrl(it.getIcon(App.instance.languageManager.languageCode))
            }
        }
        walletViewModel.getLuckyEntranceVisible().observe(viewLifecycleOwner) {
            if (it) {
                // Asks the web page to reload its products. This does nothing on the native path,
                // where webChannelView is null.
                webChannelView?.webView?.sendNativeMessage(NativeMessage(NativeMessageType.MSG_REFRESH_PRODUCT.msgType, null))
            }
        }

        countryViewModel?.getFetchName()?.observe(viewLifecycleOwner) {
            // The country is stored locally before it is forwarded, so it is kept even when no web
            // page exists to receive it.
            WalletLocalService.lastPayChannelCountry = it
            webChannelView?.webView?.sendNativeMessage(NativeMessage(NativeMessageType.MSG_COUNTRY_SELECT.msgType, PayChannelCountrySelectData(it)))
        }
    }

    override fun onRechargeClick(productInfo: ProductInfo) {
        // The click is reported before any purchase starts, with the product's channel, coin
        // amount and currency.
        PayStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            button.set(PayStatEvent.Btn.RECHARGE)
            channelExtra.set(PayStatMapper.map(productInfo.channel))
            amountExtra.set(productInfo.coin)
            currencyExtra.set(productInfo.priceCurrencyCode)
        }.report()
        AttributionModule.reset()
        activity?.let { giftActivity ->
            showLoading()
            // Loading is dismissed on every result. The balance is refreshed only on success,
            // while the pay manager is refreshed either way.
            walletViewModel.buyProduct(giftActivity, productInfo).observe(viewLifecycleOwner) {
                dismissLoading()
                if (it is ApiResult.Success) {
                    walletViewModel.refreshGifts()
                }

                payManager.refresh()

                // Products with an active corner mark cause the list to reload on the default
                // channel after the purchase.
                if (productInfo.isCornerMarkActive) {
                    walletViewModel.loadRechargeList(PayChannel.defaultChannel())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the balance current after the user comes back from a
        // payment flow or another screen.
        walletViewModel.refreshGifts()

        rechargePackageViewModel?.refresh()
        AttributionModule.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the flag check whose result the getThirdPayOpen observer uses to choose between
        // the native and web channel views.
        walletViewModel.checkThirdPayOpen()
        payManager.refresh()
    }

    companion object {
        private const val RECHARGE_LIST_SPAN = 2
    }
}
