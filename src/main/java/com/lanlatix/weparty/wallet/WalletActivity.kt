/*
 * Hosts a three-tab wallet pager and, when the launching or a newly delivered intent carries an
 * "orderId" extra, checks that third-party order's payment status. The check shows a loading state
 * and asks the view model for the order; a successful reply shows a two-second result tip and
 * sends a stat event, while any other reply schedules the shared retryRunnable 5000 ms later.
 * orderId, retryCount and retryRunnable hold the polling state across these calls, and each new
 * start resets them. The pager adapter must exist before the initial tab is chosen, because that
 * choice is checked against the adapter's page count.
 */
package com.lanlatix.weparty.wallet

import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.removeCallbacks as removeMainCallbacks
import com.lanlatix.frame.util.postDelayed as runOnMainDelayed
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.stat.manager.serveReportManager
import com.lanlatix.weparty.wallet.coin.CoinFragment
import com.lanlatix.weparty.wallet.diamond.DiamondFragment
import com.lanlatix.weparty.wallet.gamecoins.GameCoinsFragment
import com.lanlatix.weparty.wallet.stat.PayStatEvent
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.WalletBinding
import app.payment.model.PayerMaxOrderStatus
import app.order.history.fromCode
import platform.ApiResult as Result
import app.ui.utils.disableOverScroll
import app.ui.utils.dpToPx

/**
 * 钱包
 */
class WalletActivity : BaseActivity() {

    /**
     * Built on first use in onPreInit, where it also becomes the content view; NONE is used
     * because it is only read from activity callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WalletBinding.inflate(layoutInflater)
    }

    /**
     * Must be assigned before getInitialTabIndex runs, since that method reads itemCount; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var walletPageAdapter: WalletPageAdapter

    private val walletViewModel by viewModels<WalletViewModel> { WalletViewModelFactory() }

    // 是否当前有三方订单未完成且需要拉取完信息才能展示
    private var orderId: String? = null

    // 拉取三方订单信息重试次数
    private var retryCount = 0
    /**
     * Stays false until loadLuckyCoinsEntrance emits, and is passed to the order history page when
     * its button is tapped.
     */
    private var extraLuckyCoin: Boolean = false

    override fun onPreInit() {
        ((binding.clTop.layoutParams) as ConstraintLayout.LayoutParams).let {
            // Pushes the top bar below the status bar by that bar's height.
            it.topMargin = ScreenUtils.statusBarHeight(this)
            binding.clTop.layoutParams = it
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding.root.let {
            setContentView(it)
        }
        walletPageAdapter = WalletPageAdapter()
        binding.viewPager.adapter = walletPageAdapter
        // With saving disabled, the pager does not restore its old page, so the intent alone picks
        // the starting tab.
        binding.viewPager.isSaveEnabled = false
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.disableOverScroll()
        binding.tabLayout.bindViewPagerWithTitles(
            binding.viewPager,
            walletPageAdapter,
            getInitialTabIndex(),
            true
        )
        binding.tabLayout.setTabPadding(dpToPx(4), 0, dpToPx(4), 0)
        binding.viewPager.setCurrentItem(getInitialTabIndex(), false)

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.orderHistoryButton.setOnClickListener {
            Router.start(this, "/order_history")
            .putExtra("/extra_lucky_coin", extraLuckyCoin)
                .navigate()
        }
    }

    override fun loadData() {
        super.loadData()
        // 查询三方充值订单的支付结果
        startQueryThirdPayOrderStatusIfNeed()
        // wallet 页面上报
        serveReportManager.reportWalletPage()
        walletViewModel.loadLuckyCoinsEntrance().observe(this) {
            extraLuckyCoin = it
        }
    }

    private fun showPayResult(orderStatus: PayerMaxOrderStatus) {
        // The status is compared as text, so only "0" (pending), "1" (success) and "2" (failure)
        // get their own message, and any other value shows the plain failure text.
        val status = orderStatus.status.toString()
        val buyResult = when (status) {
            "0" -> ResourceUtils.getString(R.string.wallet_buy_pending)

            "1" -> ResourceUtils.getString(R.string.wallet_buy_success)

            "2" -> {
                val reason = orderStatus.errorCode
                if (reason.isNullOrEmpty()) {
                    ResourceUtils.getString(R.string.wallet_buy_fail)
                } else {
                    // A non-empty errorCode is formatted into the failure message; a null or empty
                    // one falls back to the plain text.
                    ResourceUtils.getString(R.string.wallet_buy_fail_with_reason, reason)
                }
            }

            else -> ResourceUtils.getString(R.string.wallet_buy_fail)
        }
        // 埋点
        PayStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            button.set(PayStatEvent.Btn.RECHARGE)
            paymentType.set(fromCode(orderStatus.paymentType))
            amount.set(orderStatus.payAmount)
            currency.set(orderStatus.payCurrency)
            // Pending and unknown statuses send a null result, so only "1" and "2" report an
            // outcome.
            result.set(
                when (status) {
                    "1" -> CommonEventValue.Result.SUCCESS
                    "2" -> CommonEventValue.Result.FAILED
                    else -> null
                }
            )
        }.send()

        val dialog = QMUITipDialog.Builder(this)
            .setIconType(0)
            .setTipWord(buyResult)
            .create()
        dialog.show()
        // 2秒后消失
        binding.root.postDelayed({
            dialog?.dismiss()
        }, 2000L)
    }

    // 当前二次拉取订单的 Runnable
    private var retryRunnable: Runnable = Runnable {
        queryThirdPayOrderRetry()
    }

    // 取消二次拉取订单的 Runnable
    private fun cancelQueryRetry() {
        removeMainCallbacks(retryRunnable)
    }

    /**
     * Retries only while loading is still showing; retryCount counts retries only, so after the
     * first query, retries 1 to 5 run, and the sixth call finds retryCount == 5 and stops.
     */
    private fun queryThirdPayOrderRetry() {
        orderId?.let { order ->
            if (retryCount < 5 && isLoadingShowing()) {
                retryCount++
                walletViewModel.queryPayerMaxOrder(order).observe(this) {
                    when (it) {
                        is Result.Success -> {
                            dismissLoading()
                            cancelQueryRetry()
                            showPayResult(it.value)
                        }
                        else -> {
                            // 5秒后重试
                            scheduleQueryRetry()
                        }
                    }
                }
            } else {
                // Stopping resets the count, hides loading and drops any queued retry.
                retryCount = 0
                dismissLoading()
                cancelQueryRetry()
            }
        }
    }

    private fun scheduleQueryRetry() {
        runOnMainDelayed(retryRunnable, 5000L)
    }

    override fun onIntentReceived(intent: Intent?) {
        super.onIntentReceived(intent)
        intent?.extras?.let {
            // New extras are merged into the activity's own intent, because
            // startQueryThirdPayOrderStatusIfNeed reads orderId from that intent.
            this.intent.putExtras(it)
        }
        startQueryThirdPayOrderStatusIfNeed()
    }

    private fun startQueryThirdPayOrderStatusIfNeed() {
        // orderId is read again on each start, and a missing extra skips the query. The count
        // reset and cancel stop an earlier order's retries from going on.
        orderId = intent.getStringExtra("orderId")
        retryCount = 0
        cancelQueryRetry()
        orderId?.let { order ->
            showLoading()
            walletViewModel.queryPayerMaxOrder(order).observe(this) {
                when (it) {
                    is Result.Success -> {
                        dismissLoading()
                        cancelQueryRetry()
                        // The lucky entrance is shown only when this first query succeeds; a
                        // success on the retry path only shows the result.
                        walletViewModel.showLuckyEntrance()
                        showPayResult(it.value)
                    }
                    else -> {
                        // 5秒后重试
                        scheduleQueryRetry()
                    }
                }
            }
        }
    }

    private fun getInitialTabIndex(): Int {
        // With three pages, valid indexes are 0 to 2; a value such as 3 or -1 is logged and tab 0
        // is used.
        intent?.getIntExtra("extra_tab", 0)?.let { index ->
            if (index in 0 until walletPageAdapter.itemCount) {
                return index
            }

            // 处理兜底!
            Log.e("tag_wallet", "abnormal value, display default tab")
        }
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are passed on to WalletModule after the base class handles them.
        WalletModule.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a queued retry so it cannot run after the activity is destroyed.
        cancelQueryRetry()
    }

    private inner class WalletPageAdapter
        : BaseFragmentAdapter(this@WalletActivity) {

        // Must stay in step with the when branches below, which send every position from 2 up to
        // the game coins page.
        override fun getItemCount(): Int = 3

        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> ResourceUtils.getString(R.string.wallet_coin)
                1 -> ResourceUtils.getString(R.string.wallet_diamond)
                else -> ResourceUtils.getString(R.string.wallet_game_coins)
            }
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CoinFragment()
                1 -> DiamondFragment()
                else -> GameCoinsFragment()
            }
        }
    }
}
