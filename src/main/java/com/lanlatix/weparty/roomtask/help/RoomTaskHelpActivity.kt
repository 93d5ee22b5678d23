/*
 * Shows a help screen whose ViewPager2 holds either one page (how to play) or two pages (gift
 * record at 0, how to play at 1), depending on the view model's enabled flag. The LiveData
 * observer rewrites the tab index fields and page count, then notifies the adapter, which reads
 * those same fields to build fragments and ids. Tab clicks, page swipes and the underline views
 * all go through the index fields, so they must be updated before the adapter is notified.
 */
package com.lanlatix.weparty.roomtask.help

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.roomtask.help.viewmodel.RoomTaskHelpViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import roomtask.viewbinding.ActivityRoomTaskHelpBinding

class RoomTaskHelpActivity : BaseActivity() {
    private val viewBinding: ActivityRoomTaskHelpBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRoomTaskHelpBinding.inflate(layoutInflater)
    }

    private val pageAdapter: TabPagerAdapter = TabPagerAdapter()

    private val viewModel: RoomTaskHelpViewModel by viewModels()

    /**
     * Defaults match the one-page mode until the first LiveData value arrives.
     */
    private var howToPlayTabIndex: Int = 0
    private var pageCount = 1
    private var giftRecordEnabled = false
    /**
     * -1 means no gift record page; it never equals a real pager position.
     */
    private var giftRecordTabIndex = -1

    override fun initListeners() {
        super.initListeners()
        viewModel.loadData()
    }

    override fun initData() {
        super.initData()
        viewModel.giftRecordEnabledLiveData.observe(this) { enable ->
            giftRecordEnabled = enable
            if (enable) {
                viewBinding.clGiftRecord.setVisible()
                viewBinding.clSpace.setGone()
                pageCount = 2
                giftRecordTabIndex = 0
                howToPlayTabIndex = 1

            } else {
                viewBinding.clGiftRecord.setGone()
                viewBinding.clSpace.setVisible()
                pageCount = 1
                giftRecordTabIndex = -1
                howToPlayTabIndex = 0
            }
            // Must follow the index updates, because createFragment and getItemId read those
            // fields when the pager rebuilds.
            pageAdapter.notifyDataSetChanged()
            if (giftRecordEnabled) {
                // Posted so the page switch runs after the pager has taken in the data change.
                viewBinding.viewPager.post {
                    viewBinding.viewPager.setCurrentItem(giftRecordTabIndex)
                    refreshTabIndicator(giftRecordTabIndex)
                }
            }
        }
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(viewBinding.root)
        val layoutParams = viewBinding.topBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this) + ScreenUtils.dp2px(20f)
        viewBinding.topBar.layoutParams = layoutParams
        viewBinding.topBar.setToTransparentMode()
        viewBinding.topBar.setTitleTextColor(R.color.color_FFFFFF)
        viewBinding.clGiftRecord.setOnClickListener(this::onGiftRecordTabClick)
        viewBinding.clHowToPlay.setOnClickListener(this::onHowToPlayTabClick)
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // In one-page mode the tab row is hidden, so the underlines are left alone.
                if (giftRecordEnabled) {
                    refreshTabIndicator(position)
                }
            }
        })
        viewBinding.viewPager.adapter = pageAdapter
    }

    private fun onGiftRecordTabClick(v: View) {
        viewBinding.viewPager.setCurrentItem(giftRecordTabIndex, true)
    }

    private fun onHowToPlayTabClick(v: View) {
        viewBinding.viewPager.setCurrentItem(howToPlayTabIndex, true)
    }

    override fun initInjection() {
        super.initInjection()
        Router.RouterNavigator.inject(this)
    }

    /**
     * The gift record underline shows only when pos equals giftRecordTabIndex; with -1 in one-page
     * mode, the how-to-play underline is always shown.
     */
    private fun refreshTabIndicator(pos: Int) {
        if (pos == giftRecordTabIndex) {
            viewBinding.vTabGiftRecordBottom.setVisible()
            viewBinding.vTabHowToPlayBottom.setGone()
        } else {
            viewBinding.vTabGiftRecordBottom.setGone()
            viewBinding.vTabHowToPlayBottom.setVisible()
        }
    }

    inner class TabPagerAdapter : FragmentStateAdapter(this@RoomTaskHelpActivity) {
        override fun createFragment(position: Int): Fragment {
            return if (position == giftRecordTabIndex) {
                GiftRecordFragment()
            } else if (position == howToPlayTabIndex) {
                HowToPlayFragment()
            } else {
                // Positions that match neither index fall back to the gift record page.
                GiftRecordFragment()
            }
        }

        override fun getItemCount(): Int {
            return pageCount
        }

        // 两种模式下页面 id 不同
        override fun getItemId(position: Int): Long {
            return if (giftRecordEnabled) {
                position.toLong()
            } else {
                position.toLong() + 10
            }
        }

        /**
         * Ids outside the current range count as stale. After switching to one-page mode, id 0 is
         * not in 10..10, so the old gift record fragment is discarded.
         */
        override fun containsItem(itemId: Long): Boolean {
            return if (giftRecordEnabled) {
                itemId in 0..<itemCount
            } else {
                itemId in 10..<(itemCount + 10)
            }
        }
    }

    companion object {

    }
}
