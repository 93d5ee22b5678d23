/*
 * Runs a three-page medal screen whose custom tab strip and non-swipeable pager stay in sync in
 * both directions. Selecting a tab moves the pager, and a page change restyles the matching tab
 * and records currentPageIndex. The tabs and the pager are both built from currentPageIndex, so it
 * has to be set before initViews runs. A new intent returns the screen to the first page, and a
 * refresh signal from the view model selects the second tab.
 */
package com.lanlatix.weparty.medal.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import medal.binding.MedalActivityBinding
import binding.MedalTabItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ActivityUtil
import com.lanlatix.frame.util.onSingleClick
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentStateAdapter
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.ui.fragment.FragmentPageMedal
import com.lanlatix.weparty.medal.ui.fragment.FragmentPageMine
import com.lanlatix.weparty.medal.ui.fragment.FragmentPageRank
import com.lanlatix.weparty.medal.viewmodel.MedalRefreshViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import com.lanlatix.frame.base.fastLazy
import app.url.UrlConfig

class MedalActivity : BaseActivity() {

    /**
     * The binding is created once on first use, in setContentView, and every later access gets
     * that same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MedalActivityBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<MedalRefreshViewModel>()

    /**
     * This is public so the router binder can write it. It decides the starting tab and page, and
     * onPageSelected keeps it updated.
     */
    var currentPageIndex: Int = 0

    /**
     * The titles must be in the same order as fragmentList, because index i names the fragment at
     * index i.
     */
    private val pagerTitles by fastLazy {
        listOf(
            ResourceUtils.getString(R.string.medal_page_medal),
            ResourceUtils.getString(R.string.medal_page_rank),
            ResourceUtils.getString(R.string.medal_page_mine)
        )
    }

    private val fragmentList by fastLazy {
        listOf<BaseFragment>(
            FragmentPageMedal(),
            FragmentPageRank(),
            FragmentPageMine()
        )
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun initViews() {
        setContentView(binding.root)

        //标题栏顶部留出状态栏高度
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        // The cast assumes that titleBar sits in a ConstraintLayout. Assigning the params back
        // makes the new top margin take effect.
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        binding.titleBar.layoutParams = layoutParams

        binding.backButton.onSingleClick {
            finish()
        }

        binding.ruleButton.onSingleClick {
            AppUtil.getTopActivity()?.apply {
                Router.build(this, "/web/full_screen")
                    .withString("extra_url", UrlConfig.medalRuleUrl)
                    .start()
            }
        }

        setupTabs()
        setupViewPager()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (ActivityUtil.isFinishedOrDestroyed(this))
            return

        // Moving the pager styles tab 0 bold through onPageSelected but never restyles the tab
        // that was selected before, so that tab is reset by hand. If the old tab was already 0, it
        // goes to normal and then back to bold.
        binding.medalPager.currentItem = 0

        //取消原先选中
        val oldPosition = binding.tabLayout.selectedTabPosition
        applyTabStyle(binding.tabLayout.getTabAt(oldPosition), false)

        //更新选中
        val newPosition = 0
        val newTab = binding.tabLayout.getTabAt(newPosition)
        applyTabStyle(newTab, true)
        newTab?.select()
    }


    private fun setupTabs() {
        //添加新的Tab
        for (i in pagerTitles.indices) {
            val tab = createTab(index = i)
            // The tab listener is added only after this loop, so the first selection made in
            // addTab fires no callback and has to be styled here.
            applyTabStyle(tab, i == currentPageIndex)
        }

        //对不同Tab状态进行处理
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                applyTabStyle(tab, true)
                // Swiping is disabled, so the pager changes page only through tab selection,
                // onNewIntent or the refresh signal.
                binding.medalPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: Tab) {
                applyTabStyle(tab, false)
            }

            override fun onTabReselected(tab: Tab) {
            }
        })
    }

    fun createTab(index: Int): Tab {
        val tab = binding.tabLayout.newTab()
        val inflate = MedalTabItemBinding.inflate(LayoutInflater.from(this), null, false)
        tab.tag = index
        inflate.title.text = pagerTitles[index]
        tab.customView = inflate.root
        // The tab for currentPageIndex is added as selected, which matches the page that
        // setupViewPager opens on.
        binding.tabLayout.addTab(tab, index == currentPageIndex)

        return tab
    }

    private fun applyTabStyle(tab: Tab?, isSelected: Boolean) {
        // A missing tab or a tab with no custom view is ignored.
        tab ?: return
        val binding = MedalTabItemBinding.bind(tab.customView ?: return)
        if (isSelected) {
            binding.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.title.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h1))
        } else {
            binding.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.title.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h4))
        }
    }


    fun setupViewPager() {
        binding.medalPager.offscreenPageLimit = 1
        binding.medalPager.isUserInputEnabled = false
        binding.medalPager.adapter = MedalPagerAdapter(fragmentList)
        // Passing false jumps straight to the starting page with no animation.
        binding.medalPager.setCurrentItem(currentPageIndex, false)
        binding.medalPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                // Only the new tab is styled here. The old tab is reset by onTabUnselected, or by
                // hand in onNewIntent.
                applyTabStyle(tab, true)
                currentPageIndex = position
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.refreshSignal.observe(this) {
            //收到信号后切换到排行榜页
            binding.tabLayout.getTabAt(1)?.select()
        }
    }

    inner class MedalPagerAdapter(val fragments: List<Fragment>) :
        BaseFragmentStateAdapter(this@MedalActivity) {


        override fun createFragment(position: Int): Fragment {
            // The adapter hands back the fragment instances held in fragmentList instead of
            // building new ones.
            return fragments[position]
        }

        override fun getPageTitle(position: Int): String {
            return ""
        }

        override fun getItemId(position: Int): Long {
            // Each item's id is its position, which holds because the list is fixed.
            return position.toLong()
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

}
