/*
 * Shows the wallet's order history as a swipeable, titled tab pager whose pages are history
 * fragments. Router injection fills luckyCoin in onPreCreate. onPreInit then builds the tab list
 * from that flag and hands it to HistoryPageAdapter. The adapter serves each page's fragment and
 * title, and the tab layout is bound to the pager with those titles.
 */
package com.lanlatix.weparty.wallet.orderhistory

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.disableOverScroll
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as TitledFragmentAdapter
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.wallet.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.ActivityOrderHistoryBinding

class OrderHistoryActivity : BaseActivity() {
    /**
     * Set by Router injection. Only true adds the fifth, lucky coins tab; null and false give four
     * tabs.
     */
    var luckyCoin: Boolean? = null

    data class TabItem(
        val tab: String,
        val fragment: Fragment,
    )

    /**
     * Inflated on first access, in onPreInit, without synchronization.
     */
    private val binding: ActivityOrderHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderHistoryBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Stays empty until setupTabs runs, and the adapter reads it for its count, pages and titles.
     */
    private var tabItems: List<TabItem> = emptyList()

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        // Must run before the adapter is attached, or getItemCount would report zero pages.
        setupTabs()
        historyPageAdapter = HistoryPageAdapter()
        binding.viewPager.adapter = historyPageAdapter

        // Turns off view state saving for the pager, so its saved state is not restored.
        binding.viewPager.setSaveEnabled(false)
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.disableOverScroll()
        binding.commonTabLayout.bindViewPagerWithTitles(binding.viewPager, historyPageAdapter, 0)
    }

    inner class HistoryPageAdapter : TitledFragmentAdapter(this@OrderHistoryActivity) {
        /**
         * Returns the fragment instance stored in tabItems; an out-of-range position falls back to
         * EmptyFragment instead of throwing.
         */
        override fun createFragment(position: Int): Fragment =
            tabItems.getOrNull(position)?.fragment ?: EmptyFragment()

        override fun getItemCount() = tabItems.size
        /**
         * An out-of-range position gets an empty title.
         */
        override fun getPageTitle(position: Int): String = tabItems.getOrNull(position)?.tab ?: ""
    }

    private lateinit var historyPageAdapter: HistoryPageAdapter

    /**
     * For example, luckyCoin true gives five tabs with lucky coins at position 4; null or false
     * gives positions 0 to 3.
     */
    private fun setupTabs() {
        // The lucky coins tab is only shown when requested through the intent extra
        tabItems = if (luckyCoin == true) listOf(
            TabItem(
                ResourceUtils.getString(R.string.wallet_recharge),
                RechargeHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_consumption),
                ConsumptionHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_game_coins),
                GameCoinsConsumptionHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_diamond),
                IncomeHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_lucky_coins),
                LuckyCoinsFragment()
            ),
        )
        else listOf(
            TabItem(
                ResourceUtils.getString(R.string.wallet_recharge),
                RechargeHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_consumption),
                ConsumptionHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_game_coins),
                GameCoinsConsumptionHistoryFragment()
            ),
            TabItem(
                ResourceUtils.getString(R.string.wallet_diamond),
                IncomeHistoryFragment()
            ),
        )
    }
}
